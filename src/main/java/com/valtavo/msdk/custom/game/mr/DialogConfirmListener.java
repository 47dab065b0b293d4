/*
 * Forwards a click on the dialog's confirm button to the dialog's callback.onConfirm. The callback
 * is looked up at click time, and nothing happens when it is null.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class DialogConfirmListener implements ClickListener {
    final DeleteAccountDialog dialog;

    DialogConfirmListener(DeleteAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) dialog.callback.onConfirm(v);
    }
}
