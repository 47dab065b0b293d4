/*
 * Calls onHide on the login view's callback when the phone login button is clicked; with no
 * callback set the click is ignored.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class PhoneLoginSwitchClickListener implements View.OnClickListener {
    final LoginView loginView;

    PhoneLoginSwitchClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        if (loginView.loginCallback != null) {
            loginView.loginCallback.onHide();
        }
    }
}
