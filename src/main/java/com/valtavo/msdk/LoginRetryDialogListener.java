/*
 * Handles the confirm button of the saved-MDMD-account tip shown by AutoLoginRunnable. It
 * dismisses the dialog, clears the saved-account mark with setMdmdAccount(false), then opens the
 * login view; cancel does nothing.
 */
package com.valtavo.msdk;

import android.content.DialogInterface;

import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.callback.DialogCallback;

class LoginRetryDialogListener implements DialogCallback {
    final AutoLoginRunnable owner;

    LoginRetryDialogListener(AutoLoginRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        dialog.dismiss();
        PrefsStore.setMdmdAccount(false);
        owner.sdk.showLoginView(owner.activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
