/*
 * Carries the bind-phone page's actions for one BindPhoneDialog. A phone number starts an SMS code
 * send, and its success starts the countdown. A phone and code go to AccountService.bindPhone with
 * a VerifyCallback. onStart dismisses the dialog and calls onConfirm on its callback if one is
 * set.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.login.callback.InputListener;

class LoginListener implements InputListener {
    final BindPhoneDialog loginDialog;
    LoginListener(BindPhoneDialog loginDialog)
    {
        this.loginDialog = loginDialog;
    }
    @Override
    public void onMessage(String phoneNum) {
        AccountService.getInstance().sendSmsCode(loginDialog.activity, phoneNum, new SendCodeCallback(this));
    }

    @Override
    public void onInput(View view, String phone, String code) {
        AccountService.getInstance().bindPhone(loginDialog.activity, view, phone, code, new VerifyCallback(this));
    }

    @Override
    public void onStart() {

        loginDialog.dismiss();
        if (loginDialog.callback != null) {
            loginDialog.callback.onConfirm(loginDialog);
        }
    }
}
