/*
 * Forwards a click on the forget-password link to the login view's callback as onRetry; the click
 * is ignored while no callback is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class ForgetPasswordListener implements View.OnClickListener {
    final LoginView loginView;

    ForgetPasswordListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        if (loginView.loginCallback != null) {
            loginView.loginCallback.onRetry();
        }
    }
}
