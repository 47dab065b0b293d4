/*
 * Click handler for the phone login panel's secondary button; it calls onClose on the panel's
 * listener and does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class LoginSwitchClickListener implements ClickListener {
    final PhoneLoginView loginView;

    LoginSwitchClickListener(PhoneLoginView phoneLoginView) {
        this.loginView = phoneLoginView;
    }

    @Override
    public void onClick(View view) {
        if (this.loginView.listener != null) {
            this.loginView.listener.onClose();
        }
    }
}
