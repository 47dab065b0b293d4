/*
 * Toggles the mobile icon's selected state on each tap, since v is that icon, then reports the tap
 * through onSeventhClick when a listener is set.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class MobileIconClickListener implements View.OnClickListener {
    final LoginIconBar owner;

    MobileIconClickListener(LoginIconBar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.mobileIcon.setSelected(!v.isSelected());
        if (owner.listener!=null){
            owner.listener. onSeventhClick(v);
        }
    }
}
