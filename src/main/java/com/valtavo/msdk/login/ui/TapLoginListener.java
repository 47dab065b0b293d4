package com.valtavo.msdk.login.ui;

import android.view.View;

/**
 * Relays a click on the visible middle tile of PhoneLoginSelectView to that view's listener as
 * onFifthClick, and drops it while no listener is set.
 */
class TapLoginListener implements View.OnClickListener {
    final PhoneLoginSelectView owner;

    TapLoginListener(PhoneLoginSelectView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onFifthClick(view);
        }
    }
}
