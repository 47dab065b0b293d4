/*
 * Confirm handler shared by every MessageDialog panel; it passes the dialog to the caller's
 * DialogCallback.onConfirm when one is set and does not dismiss the dialog.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.login.callback.ConfirmListener;

class MessageConfirmListener implements ConfirmListener {

    final MessageDialog dialog;

    MessageConfirmListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(View v) {
        if (dialog.callback != null) {
            this.dialog.callback.onConfirm(dialog);
        }
    }
}
