/*
 * On confirm, passes the tapped view and the current text of the phone, auth-code and password
 * fields to the dialog listener's onPay.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ForgetPwdConfirmListener implements View.OnClickListener {

    final ForgetPwdDialog dialog;

    ForgetPwdConfirmListener(ForgetPwdDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onPay(v, dialog.phoneEdit.getEditText(), dialog.authCodeEdit.getEditText(), dialog.passwordEdit.getEditText());
        }
    }
}
