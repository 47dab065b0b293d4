/*
 * Handles the skip button on the bind-phone panel by calling the owner's bindListener.onStart.
 * Does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class BindSkipListener implements ClickListener {
    BindSkipListener(BindPhoneView owner) {
        this.owner = owner;
    }

    private final BindPhoneView owner;

    @Override
    public void onClick(View v) {
        if (owner.bindListener != null) {
            owner.bindListener.onStart();
        }
    }
}
