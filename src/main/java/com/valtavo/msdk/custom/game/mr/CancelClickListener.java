/*
 * Passes a cancel-button click from TipsView to the dialog callback's onCancel, along with the
 * clicked view. Does nothing when no callback has been set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class CancelClickListener implements ClickListener {
    CancelClickListener(TipsView owner) {
        this.owner = owner;
    }

    private final TipsView owner;

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onCancel(v);
        }
    }
}
