/*
 * Handles clicks on the account icon of a LoginTypeSwitchView. It flips that icon's selected state
 * and, if a switch listener is set, passes the click to its onSixthClick.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class AccountIconClickListener implements View.OnClickListener {

    final LoginTypeSwitchView owner;

    AccountIconClickListener(LoginTypeSwitchView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        owner.accountIcon.setSelected(!view.isSelected());
        if (owner.switchListener != null) {
            owner.switchListener.onSixthClick(view);
        }
    }
}
