/*
 * Forwards a click to onCancel on the DeleteAccountView's callback, read at click time, and does
 * nothing while that callback is null.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class DeleteAccountCancelListener implements View.OnClickListener {
    final DeleteAccountView dialog;

    DeleteAccountCancelListener(DeleteAccountView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel(v);
        }
    }
}
