/*
 * On a successful phone bind, dismisses the BindPhoneDialog reached through the LoginListener and
 * calls onConfirm on its callback when one is set. This is the same outcome as
 * LoginListener.onStart; failure is ignored.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.callback.SuccessFailureCallback;

class VerifyCallback implements SuccessFailureCallback {
    final LoginListener loginListener;
    VerifyCallback(LoginListener loginListener)
    {
        this.loginListener = loginListener;
    }
    @Override
    public void onSuccess() {

        loginListener.loginDialog.dismiss();
        if (loginListener.loginDialog.callback != null) {
            loginListener.loginDialog.callback.onConfirm(loginListener.loginDialog);
        }
    }

    @Override
    public void onFailure() {
    }
}
