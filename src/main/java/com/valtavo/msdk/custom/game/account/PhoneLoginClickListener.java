/*
 * Submits the phone login by reading the phone field, the code field and the agreement flag from
 * the view. It hands them to onSelect with no checks of its own.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class PhoneLoginClickListener implements View.OnClickListener {
    PhoneLoginClickListener(PhoneLoginView view) {
        this.owner = view;
    }

    final PhoneLoginView owner;

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSelect(v, owner.phoneEdit.getEditView().getText().toString(), owner.authCodeEdit.getEditView().getText().toString(), owner.agreed);
        }

    }
}
