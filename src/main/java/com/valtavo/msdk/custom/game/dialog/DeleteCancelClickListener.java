/*
 * Cancel handler bound to a DeleteAccountDialog: each tap passes the tapped view to the dialog's
 * confirmListener via onCancel, and is ignored while that listener is null.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class DeleteCancelClickListener implements View.OnClickListener {
    final DeleteAccountDialog owner;

    DeleteCancelClickListener(DeleteAccountDialog delDialog) {
        this.owner = delDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.confirmListener != null) {
            this.owner.confirmListener.onCancel(view);
        }
    }
}
