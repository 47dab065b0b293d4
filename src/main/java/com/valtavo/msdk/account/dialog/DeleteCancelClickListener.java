/*
 * Forwards a tap on the delete panel's cancel button to its listener's onCancel, and ignores the
 * tap when no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {
    private final DeleteAccountDialog dialog;
    DeleteCancelClickListener(DeleteAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel(v);
        }
    }
}
