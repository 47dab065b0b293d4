/*
 * Click listener for the phone-login agreement link that sends the localized agreement title and
 * the configured agreement value to the view's listener through onPairResult.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

/**
 * 手机登录
 */
class AgreementOpenClick implements View.OnClickListener {
    final PhoneLoginView target;

    AgreementOpenClick(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        // The config supplies the agreement value and the listener receives it, so if either is
        // null the tap is dropped.
        if (SdkSettings.getConfig() == null || this.target.listener == null) {
            return;
        }
        this.target.listener.onPairResult(this.target.context.getString(AppUtils.getResourceId(this.target.context, "string", "xp_protocol2")), SdkSettings.getConfig().getAgreement());
    }

}
