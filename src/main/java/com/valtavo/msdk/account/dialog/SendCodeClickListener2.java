package com.valtavo.msdk.account.dialog;

import android.view.View;

/**
 * Passes the phone field's text to the listener's onError. It is ignored without a listener.
 */
class SendCodeClickListener2 implements View.OnClickListener {
    private final LoginDialog dialog;

    SendCodeClickListener2(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onError(dialog.phoneEdit.getEditText());
        }
    }
}
