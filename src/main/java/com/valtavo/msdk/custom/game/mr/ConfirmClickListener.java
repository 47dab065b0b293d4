/*
 * Passes a confirm-button click from TipsView to the dialog callback's onConfirm, along with the
 * clicked view. Does nothing when no callback has been set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class ConfirmClickListener implements ClickListener {
    ConfirmClickListener(TipsView owner) {
        this.owner = owner;
    }

    private final TipsView owner;

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onConfirm(v);
        }
    }
}
