/*
 * On a tap of the send-code text, hands the phone input's current text to the listener's onError,
 * and is ignored when no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class ResetPasswordSendCodeClickListener implements View.OnClickListener {
    private final LoginDialog dialog;

    ResetPasswordSendCodeClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onError(dialog.phoneEdit.getEditText());
        }
    }
}
