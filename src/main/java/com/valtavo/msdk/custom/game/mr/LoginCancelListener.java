/*
 * Turns a dismiss from the ResetPasswordView title bar into a call to that view's
 * submitListener.onCancel. The call is skipped when the listener is null.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.DismissListener;

class LoginCancelListener implements DismissListener {
    final ResetPasswordView loginView;

    LoginCancelListener(ResetPasswordView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onCancel() {
        if (loginView.submitListener != null)
            loginView.submitListener.onCancel();
    }
}
