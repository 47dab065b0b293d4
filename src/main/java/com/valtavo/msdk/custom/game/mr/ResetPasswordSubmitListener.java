/*
 * On click, hands the view and the phone, code and password texts, in that order, to
 * submitListener.onPay. With no listener set, the click does nothing.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class ResetPasswordSubmitListener implements ClickListener {
    final ResetPasswordView loginView;

    ResetPasswordSubmitListener(ResetPasswordView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        if (loginView.submitListener != null)
            loginView.submitListener.onPay(v, loginView.phoneEdit.getEdiText(), loginView.authCodeEdit.getEdiText(), loginView.passwordEdit.getEdiText());
    }
}
