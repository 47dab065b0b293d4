/*
 * Relays a click on the account button of ThirdLoginSelectView to that view's listener as
 * onSixthClick, and drops it while no listener is set.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class AccountLoginClickListener implements View.OnClickListener {
    final ThirdLoginSelectView owner;

    AccountLoginClickListener(ThirdLoginSelectView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onSixthClick(view);
        }
    }
}
