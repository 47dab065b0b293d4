/*
 * Click listener for the phone-login policy link that sends the localized policy title and the
 * configured policy value to the listener's onPairResult.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

/**
 * 手机登录
 */
class PolicyOpenClick implements View.OnClickListener {
    final PhoneLoginView target;

    PolicyOpenClick(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The config supplies the policy value and the listener receives it, so if either is null
        // the tap is dropped.
        if (SdkSettings.getConfig() == null || this.target.listener == null) {
            return;
        }
        this.target.listener.onPairResult(this.target.context.getString(AppUtils.getResourceId(this.target.context, "string", "xp_policy")), SdkSettings.getConfig().getPolicy());
    }

}
