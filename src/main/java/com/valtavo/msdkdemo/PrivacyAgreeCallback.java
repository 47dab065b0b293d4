/*
 * Passed to the SDK welcome step in onCreate, it only logs when the user agrees to the privacy
 * terms; the activity reference is not read.
 */
package com.valtavo.msdkdemo;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.XiPuPrivacyCallback;
import base.lib.core.util.log.Logger;

class PrivacyAgreeCallback implements XiPuPrivacyCallback {
    final MainActivity activity;

    PrivacyAgreeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgreePrivacy() {
        Logger.log(AppUtils.TAG, "onAgreePrivacy()");
    }
}
