/*
 * Submits the login form. On click it hands the clicked view and the current username and password
 * text to the login view's callback via onAction, and does nothing if no callback is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginView loginView;

    LoginClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        if (loginView.loginCallback != null) {
            loginView.loginCallback.onAction(
                    v,
                    loginView.usernameField.getEditView().getText().toString(),
                    loginView.passwordField.getEditView().getText().toString());
        }
    }
}
