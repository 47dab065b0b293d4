/*
 * When AccountListener's phone registration succeeds, posts an empty message with code 4066 to the
 * XiPuSDK handler; failure is ignored.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.callback.SuccessFailureCallback;

class SendMessageCallback implements SuccessFailureCallback {
    final AccountListener owner;
    SendMessageCallback(AccountListener owner)
    {
        this.owner = owner;
    }
    @Override
    public void onSuccess() {

        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
    }

    @Override
    public void onFailure() {

    }
}
