/*
 * Click handler for the phone view's switch-to-login entry. It only forwards the click to the
 * view's listener as onClose, if a listener is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class LoginSwitchClickListener implements View.OnClickListener {
    LoginSwitchClickListener(PhoneLoginView view) {
        this.owner = view;
    }

    final PhoneLoginView owner;


    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
