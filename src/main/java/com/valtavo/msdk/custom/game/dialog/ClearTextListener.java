/*
 * Click handler for the clear button of JhMultEditAndImgLayout: it empties the layout's text view,
 * and skips this when the view has not been built.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ClearTextListener implements View.OnClickListener {
    final JhMultEditAndImgLayout layout;

    ClearTextListener(JhMultEditAndImgLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.editView != null) {
            layout.editView.setText("");
        }
    }
}
