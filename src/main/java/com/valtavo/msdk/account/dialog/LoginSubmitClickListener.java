/*
 * Forwards a submit tap, with the current username and password text, to the card's listener; does
 * nothing while no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class LoginSubmitClickListener implements View.OnClickListener {
    final AccountLoginLayout owner;

    LoginSubmitClickListener(AccountLoginLayout owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onAction(v, this.owner.accountEdit.getEditText(), this.owner.pawEdit.getEditText());
        }
    }
}
