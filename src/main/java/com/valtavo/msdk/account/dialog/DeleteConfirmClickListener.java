/*
 * Forwards a tap on the delete panel's confirm button to its listener's onConfirm, and ignores the
 * tap when no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    private final DeleteAccountDialog dialog;
    DeleteConfirmClickListener(DeleteAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onConfirm(v);
        }
    }
}
