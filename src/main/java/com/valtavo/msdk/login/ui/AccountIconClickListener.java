/*
 * Toggles the account icon's selected state on each tap, since v is that icon, then reports the
 * tap through onSixthClick when a listener is set.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class AccountIconClickListener implements View.OnClickListener {
    final LoginIconBar owner;

    AccountIconClickListener(LoginIconBar owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.accountIcon.setSelected(!v.isSelected());
        if (owner.listener!=null){
            owner.listener.onSixthClick(v);
        }
    }
}
