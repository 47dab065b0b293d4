/*
 * Forwards a click on the dialog's cancel button to the dialog's callback.onCancel. The callback
 * is read at click time, and the click is ignored when it is null.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class DialogCancelListener implements ClickListener {
    final DeleteAccountDialog dialog;

    DialogCancelListener(DeleteAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) dialog.callback.onCancel(v);
    }
}
