/*
 * Click handler for the policy link in an AgreementView. When an agreement listener is set, it
 * calls onStateChange with the localized policy title and the policy content from the SDK config,
 * both read at click time.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class PolicyLinkClickListener implements View.OnClickListener {
    final AgreementView agreementView;

    PolicyLinkClickListener(AgreementView agreementView) {
        this.agreementView = agreementView;
    }

    @Override
    public void onClick(View view) {
        if (this.agreementView.agreementListener != null) {
            this.agreementView.agreementListener.onStateChange(this.agreementView.context.getString(AppUtils.getResourceId(this.agreementView.context, "string", "xp_policy")), SdkSettings.getConfig().getPolicy());
        }
    }
}
