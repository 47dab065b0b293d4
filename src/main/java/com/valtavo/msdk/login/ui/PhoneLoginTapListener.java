package com.valtavo.msdk.login.ui;

import android.view.View;

/**
 * Relays a click on the first, invisible tile of PhoneLoginSelectView to that view's listener as
 * onSeventhClick, and drops it while no listener is set.
 */
class PhoneLoginTapListener implements View.OnClickListener {
    final PhoneLoginSelectView owner;

    PhoneLoginTapListener(PhoneLoginSelectView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onSeventhClick(view);
        }
    }
}
