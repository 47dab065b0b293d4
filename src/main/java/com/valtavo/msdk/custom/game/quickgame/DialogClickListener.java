/*
 * Passes every click straight to the owning TitleBar's titleClickListener, which must therefore be
 * non-null before any click arrives.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class DialogClickListener implements View.OnClickListener {
    final  TitleBar owner;

    DialogClickListener( TitleBar outer) {
        owner = outer;
    }

    @Override
    public void onClick(View view) {
        owner.titleClickListener.onClick(view);
    }
}
