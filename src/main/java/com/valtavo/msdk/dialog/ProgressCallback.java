/*
 * Starts the VerifyCodeHelper countdown after AccountListener's SMS code send succeeds; failure
 * does nothing, and the stored owner is never read.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.account.VerifyCodeHelper;
import com.valtavo.msdk.callback.SuccessFailureCallback;

class ProgressCallback implements SuccessFailureCallback {
    final AccountListener owner;
    ProgressCallback(AccountListener owner)
    {
        this.owner = owner;
    }
    @Override
    public void onSuccess() {

        VerifyCodeHelper.getInstance().startCountdown();
    }

    @Override
    public void onFailure() {

    }
}
