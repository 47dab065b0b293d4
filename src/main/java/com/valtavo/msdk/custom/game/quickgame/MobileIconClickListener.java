/*
 * Handles clicks on the mobile icon of a LoginTypeSwitchView. It flips that icon's selection and,
 * if a switch listener is set, calls its onSeventhClick.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class MobileIconClickListener implements View.OnClickListener {

    final LoginTypeSwitchView owner;

    MobileIconClickListener(LoginTypeSwitchView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        owner.mobileIcon.setSelected(!view.isSelected());
        if (owner.switchListener != null) {
            owner.switchListener.onSeventhClick(view);
        }
    }
}
