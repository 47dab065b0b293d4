/*
 * Passes the forgot-password title bar's cancel callback on to the ForgetPasswordView's
 * PayListener as onCancel, and does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.account;

import com.valtavo.msdk.login.callback.DismissListener;

class ForgetCancelListener implements DismissListener {
    final ForgetPasswordView owner;

    ForgetCancelListener(ForgetPasswordView forgetPasswordView) {
        owner = forgetPasswordView;
    }

    @Override
    public void onCancel() {
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
