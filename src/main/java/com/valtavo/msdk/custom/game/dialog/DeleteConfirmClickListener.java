/*
 * Passes a click to the DeleteAccountDialog's confirmListener.onConfirm with the clicked view, and
 * skips it while none is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final DeleteAccountDialog dialog;

    DeleteConfirmClickListener(DeleteAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.confirmListener != null) {
            this.dialog.confirmListener.onConfirm(v);
        }

    }
}
