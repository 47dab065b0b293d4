/*
 * Confirm handler for DeleteAccountView. It forwards the click to the view listener's onConfirm,
 * or does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class ConfirmClickListener implements ClickListener {
    final DeleteAccountView owner;

    ConfirmClickListener(DeleteAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onConfirm(view);
        }
    }
}
