/*
 * Sends a confirm click on the bind-phone panel to the owner's bindListener.onInput, passing the
 * clicked view, the phone text and the code text. Does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class BindConfirmListener implements ClickListener {
    BindConfirmListener(BindPhoneView owner) {
        this.owner = owner;
    }

    private final BindPhoneView owner;

    @Override
    public void onClick(View v) {
        if (owner.bindListener != null) {
            owner.bindListener.onInput(v, owner.phoneEdit.getEdiText(), owner.authCodeEdit.getEdiText());
        }
    }
}
