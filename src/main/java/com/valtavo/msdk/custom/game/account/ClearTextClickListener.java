/*
 * Clear button of a CqEditView: a tap empties the row's text field, if it has one.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final CqEditView editView;

    ClearTextClickListener(CqEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        if (editView.editText != null) {
            // Emptying the field lets an attached TextChangeWatcher hide the clear button again.
            editView.editText.setText("");
        }
    }
}
