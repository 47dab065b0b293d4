/*
 * Passes a click to the ExitDialog's confirmListener.onCancel with the clicked view, and does
 * nothing while the listener is null.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final ExitDialog dialog;

    DialogCancelClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.confirmListener != null) {
            this.dialog.confirmListener.onCancel(v);
        }

    }
}
