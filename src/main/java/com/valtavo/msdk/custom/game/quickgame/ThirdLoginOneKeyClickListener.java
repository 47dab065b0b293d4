/*
 * Passes a tap to the LoginView's listener as onFourthClick; OtherLoginClickListener uses
 * onFirstClick of the same listener.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class ThirdLoginOneKeyClickListener implements ClickListener {
    final LoginView owner;

    ThirdLoginOneKeyClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onFourthClick(view);
        }
    }
}
