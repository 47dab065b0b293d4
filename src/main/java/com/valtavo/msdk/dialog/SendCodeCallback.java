/*
 * Starts the VerifyCodeHelper countdown once LoginListener's SMS code request succeeds; failure is
 * ignored, and the stored listener is not read.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.account.VerifyCodeHelper;
import com.valtavo.msdk.callback.SuccessFailureCallback;

class SendCodeCallback implements SuccessFailureCallback {
    final LoginListener loginListener;
    SendCodeCallback(LoginListener loginListener)
    {
        this.loginListener = loginListener;
    }
    @Override
    public void onSuccess() {
        VerifyCodeHelper.getInstance().startCountdown();
    }

    @Override
    public void onFailure() {
    }
}
