/*
 * Result of QuickLoginDialog's token validation: failure falls back to showLoginPage, and success
 * sends the empty message 4066 to the SDK's handler.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.callback.SuccessFailureCallback;

class LoginResultListener implements SuccessFailureCallback {

    final QuickLoginDialog dialog;

    LoginResultListener(QuickLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure() {
        dialog.showLoginPage(dialog.activity);
    }

    @Override
    public void onSuccess() {
        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
    }
}
