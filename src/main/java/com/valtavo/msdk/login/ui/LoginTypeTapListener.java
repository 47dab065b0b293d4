package com.valtavo.msdk.login.ui;

import android.view.View;

/**
 * Relays a click on the first tile of LoginTypeSelectView to that view's listener as onFifthClick,
 * and drops it while no listener is set.
 */
class LoginTypeTapListener implements View.OnClickListener {
    final LoginTypeSelectView owner;

    LoginTypeTapListener(LoginTypeSelectView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onFifthClick(view);
        }
    }
}
