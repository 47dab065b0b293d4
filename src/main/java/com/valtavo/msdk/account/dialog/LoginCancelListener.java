/*
 * Adapts the title bar's cancel callback to LoginDialog by calling the dialog listener's onCancel,
 * and skips this when no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import com.valtavo.msdk.callback.CancelCallback;

class LoginCancelListener implements CancelCallback {
    private final LoginDialog dialog;

    LoginCancelListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
