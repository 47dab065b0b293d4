/*
 * Sends a click on the one-key login button to loginOptionListener.onFourthClick. Does nothing
 * when no listener is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class OneKeyLoginListener implements ClickListener {
    OneKeyLoginListener(LoginOptionView owner) {
        this.owner = owner;
    }

    private final LoginOptionView owner;

    @Override
    public void onClick(View v) {
        if (owner.loginOptionListener != null) {
            owner.loginOptionListener.onFourthClick(v);
        }
    }
}
