/*
 * Handles the SmsLoginDialog form events through the PayListener interface: onError requests an
 * SMS code for the entered phone, onPay submits code, phone and password, and onCancel closes the
 * dialog. Both AccountService calls receive callbacks holding this listener, which reach back to
 * the dialog.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.login.callback.PayListener;
import com.valtavo.msdk.account.AccountService;

class PhoneInputListener implements PayListener {
    final SmsLoginDialog dialog;

    PhoneInputListener(final SmsLoginDialog dialog2){
        dialog = dialog2;
    }

    @Override
    public void onError(String phone) {
        AccountService.getInstance().sendSmsCode(dialog.activity, phone, new CountdownCallback(this));
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        // The callback is optional here; when it is null, cancelling only dismisses the dialog.
        if(null != dialog.callback){
            dialog.callback.onCancel(dialog);
        }
    }

    @Override
    public void onPay(View view, String code, String phone, String password) {
        AccountService.getInstance().submitPhone(dialog.activity, view, code, phone, password, new PhoneSubmitCallback(this));
    }
}
