/*
 * Submit handler for phone login. At click time it reads the phone number, the auth code and
 * whether the rule icon is selected, then passes them with the clicked view to onSelect.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class LoginSubmitListener implements android.view.View.OnClickListener {
    final PhoneLoginView phoneLoginView;

    LoginSubmitListener(final PhoneLoginView phoneLoginView) {
        this.phoneLoginView = phoneLoginView;
    }

    @Override
    public void onClick(final View view) {
        if (this.phoneLoginView.listener != null) {
            // Values are passed exactly as typed, with no checks here, even when the rule icon is
            // unselected.
            this.phoneLoginView.listener.onSelect(view, this.phoneLoginView.phoneEdit.getEditText(), this.phoneLoginView.authCodeEdit.getEditText(), this.phoneLoginView.ruleIcon.isSelected());
        }
    }
}
