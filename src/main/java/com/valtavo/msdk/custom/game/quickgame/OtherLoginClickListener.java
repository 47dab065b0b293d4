/*
 * Passes a tap to the LoginView's listener as onFirstClick; the listener is read at tap time, and
 * a null one is skipped.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class OtherLoginClickListener implements ClickListener {
    final LoginView owner;

    OtherLoginClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onFirstClick(view);
        }
    }
}
