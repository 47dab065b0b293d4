/*
 * Adapts the title bar's dismiss callback for the forgot-password dialog, forwarding onCancel to
 * the dialog's listener when one is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import com.valtavo.msdk.login.callback.DismissListener;

class ForgetPwdCancelListener implements DismissListener {

    final ForgetPwdDialog dialog;

    ForgetPwdCancelListener(ForgetPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
