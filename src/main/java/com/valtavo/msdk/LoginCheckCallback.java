/*
 * Receives the token check result for the default auto-login path: failure shows the login view,
 * and success posts empty message 4066 to the SDK handler.
 */
package com.valtavo.msdk;

import com.valtavo.msdk.callback.SuccessFailureCallback;

class LoginCheckCallback implements SuccessFailureCallback {
    final AutoLoginRunnable owner;

    LoginCheckCallback(AutoLoginRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        owner.sdk.showLoginView(owner.activity);
    }

    @Override
    public void onSuccess() {
        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
    }
}
