/*
 * Relays a click on the phone button of ThirdLoginSelectView to that view's listener as
 * onSeventhClick, and drops it while no listener is set.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class PhoneLoginClickListener implements View.OnClickListener {
    final ThirdLoginSelectView owner;

    PhoneLoginClickListener(ThirdLoginSelectView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onSeventhClick(view);
        }
    }
}
