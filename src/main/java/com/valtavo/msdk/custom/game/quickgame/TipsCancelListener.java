/*
 * Cancel-button handler for TipsView that calls listener.onCancel with the clicked view, or does
 * nothing when TipsView has no listener set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class TipsCancelListener implements ClickListener{
    final  TipsView owner;

    TipsCancelListener( TipsView outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        if(owner.listener != null) owner.listener.onCancel(view);
    }
}
