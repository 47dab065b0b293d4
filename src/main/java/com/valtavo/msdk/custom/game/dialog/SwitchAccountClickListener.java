/*
 * Calls the owner AutoLoginPanel's callback.onSwitchAccount on click, reading callback at click
 * time, so nothing happens while it is unset.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class SwitchAccountClickListener implements View.OnClickListener {
    final AutoLoginPanel owner;

    SwitchAccountClickListener(AutoLoginPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.callback != null) {
            owner.callback.onSwitchAccount();
        }
    }
}
