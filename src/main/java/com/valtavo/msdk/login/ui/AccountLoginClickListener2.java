package com.valtavo.msdk.login.ui;

import android.view.View;

/**
 * Reports onSixthClick, like LoginIconBar's account icon, and does nothing without a listener.
 */
class AccountLoginClickListener2 implements View.OnClickListener {
    final LoginTypeSelector owner;

    AccountLoginClickListener2(LoginTypeSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSixthClick(v);
        }
    }
}
