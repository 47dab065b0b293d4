/*
 * Calls the auto-login view's switchCallback.onSwitchAccount when the switch button is clicked,
 * reading the callback at click time and skipping the call when it is null.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class SwitchAccountClickListener implements View.OnClickListener{
    final AutoLoginView owner;
    SwitchAccountClickListener(AutoLoginView ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        if (owner.switchCallback != null) {
            owner.switchCallback.onSwitchAccount();
        }
    }

}
