/*
 * Success callback for the SMS code request made by PhoneInputListener.onError: a successful send
 * starts the VerifyCodeHelper singleton countdown, so the countdown begins only after the code was
 * sent.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.msdk.account.VerifyCodeHelper;

class CountdownCallback implements SuccessFailureCallback {
    final PhoneInputListener outer;
    CountdownCallback(final PhoneInputListener listener){
        outer = listener;
    }

    @Override
    public void onSuccess() {
        VerifyCodeHelper.getInstance().startCountdown();
    }

    @Override
    public void onFailure() {

    }
}
