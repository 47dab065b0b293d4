/*
 * On a tap of the confirm button, passes the view plus the phone, code and password inputs' text,
 * read at tap time, to the listener's onPay, and is skipped when no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class ResetPasswordSubmitClickListener implements View.OnClickListener {
    private final LoginDialog dialog;
    ResetPasswordSubmitClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onPay(v, dialog.phoneEdit.getEditText(), dialog.authCodeEdit.getEditText(), dialog.passwordEdit.getEditText());
        }
    }
}
