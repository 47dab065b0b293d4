/*
 * Confirm-button handler for TipsView that calls listener.onConfirm with the clicked view, or does
 * nothing when TipsView has no listener set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class TipsConfirmListener implements ClickListener{
    final  TipsView owner;

    TipsConfirmListener( TipsView outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        if(owner.listener != null) owner.listener.onConfirm(view);
    }
}
