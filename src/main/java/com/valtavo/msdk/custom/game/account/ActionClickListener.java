/*
 * Forwards a click to the BindPhoneView's callback as onStart, reading the callback at click time
 * and doing nothing when it is null.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class ActionClickListener implements View.OnClickListener{
    final BindPhoneView owner;
    ActionClickListener(BindPhoneView ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        if (owner.callback != null) {
            owner.callback.onStart();
        }
    }

}
