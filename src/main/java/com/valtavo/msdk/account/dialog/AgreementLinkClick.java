/*
 * Click listener for the registration view's agreement link that sends the localized agreement
 * title and the configured agreement value to the view's LoginListener through onLoginResult.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

/**
 * 注册
 */
class AgreementLinkClick implements View.OnClickListener {
    final RegisterView target;

    AgreementLinkClick(RegisterView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        // With no callback set, the tap is ignored.
        if (this.target.callback != null) {
            this.target.callback.onLoginResult(
                this.target.context.getString(AppUtils.getResourceId(this.target.context, "string", "xp_protocol2")),
                SdkSettings.getConfig().getAgreement());
        }
    }

}
