/*
 * Empties the text of a JhEditView's edit field on click; the click does nothing while that field
 * is still null.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final JhEditView editView;

    ClearTextClickListener(JhEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        if (this.editView.editText != null) {
            this.editView.editText.setText("");
        }

    }
}
