/*
 * Turns a tap on the phone-login link into a listener.onHide() call on the owning account card; it
 * is ignored without a listener.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class PhoneLoginClickListener implements View.OnClickListener {
    final AccountLoginLayout owner;

    PhoneLoginClickListener(AccountLoginLayout owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onHide();
        }
    }
}
