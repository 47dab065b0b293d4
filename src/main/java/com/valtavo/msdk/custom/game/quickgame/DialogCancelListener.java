/*
 * Click handler for a TitleBar that calls its cancelCallback.onCancel, ignoring the click while
 * that callback is null.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final  TitleBar owner;

    DialogCancelListener( TitleBar outer) {
        owner = outer;
    }

    @Override
    public void onClick(View v) {
        if(owner.cancelCallback != null) owner.cancelCallback.onCancel();
    }
}
