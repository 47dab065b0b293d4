/*
 * Cancel handler for DeleteAccountView. It forwards the click to the view listener's onCancel, or
 * does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class CancelClickListener implements ClickListener {
    final DeleteAccountView owner;

    CancelClickListener(DeleteAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onCancel(view);
        }
    }
}
