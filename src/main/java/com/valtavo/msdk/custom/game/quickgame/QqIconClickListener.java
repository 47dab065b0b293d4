/*
 * Handles clicks on the QQ icon of a LoginTypeSwitchView. It flips that icon's selection and, if a
 * switch listener is set, calls its onSecondClick.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class QqIconClickListener implements View.OnClickListener {

    final LoginTypeSwitchView owner;

    QqIconClickListener(LoginTypeSwitchView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        owner.qqIcon.setSelected(!view.isSelected());
        if (owner.switchListener != null) {
            owner.switchListener.onSecondClick(view);
        }
    }
}
