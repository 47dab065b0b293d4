/*
 * Confirm handler for the bind-phone dialog. It passes the clicked view and the current phone and
 * code texts to the dialog's InputListener, and does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class BindSubmitListener implements ClickListener {
    final BindPhonePromptView owner;

    BindSubmitListener(BindPhonePromptView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onInput(view, owner.phoneEdit.getEdiText(), owner.authCodeEdit.getEdiText());
        }
    }
}
