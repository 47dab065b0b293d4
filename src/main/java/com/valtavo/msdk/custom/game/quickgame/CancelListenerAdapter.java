/*
 * Relays DismissListener.onCancel to the callback field of the owning BindPhoneView, and does
 * nothing while that field is null.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.DismissListener;

class CancelListenerAdapter implements DismissListener{
    final  BindPhoneView owner;

    CancelListenerAdapter( BindPhoneView outer) {
        owner = outer;
    }
    @Override
    public void onCancel() {
        if(owner.callback != null) owner.callback.onCancel();
    }

}
