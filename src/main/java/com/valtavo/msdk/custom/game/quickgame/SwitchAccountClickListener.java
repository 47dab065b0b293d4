/*
 * Handles the switch-account click on an AutoLoginView. It calls onSwitchAccount on the view's
 * listener, and the click is ignored when no listener is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class SwitchAccountClickListener implements View.OnClickListener {

    final AutoLoginView owner;

    SwitchAccountClickListener(AutoLoginView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null){
            owner.listener.onSwitchAccount();
        }
    }
}
