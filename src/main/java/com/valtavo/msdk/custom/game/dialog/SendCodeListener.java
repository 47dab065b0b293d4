/*
 * On a send-code tap, passes the phone field's current text to the dialog listener's onError when
 * a listener exists.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class SendCodeListener implements View.OnClickListener {

    final ForgetPwdDialog dialog;

    SendCodeListener(ForgetPwdDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onError(dialog.phoneEdit.getEditText());
        }
    }
}
