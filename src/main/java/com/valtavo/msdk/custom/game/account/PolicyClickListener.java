/*
 * On a click on the policy link, sends the localized xp_policy text and the policy from
 * SdkSettings.getConfig() to the agreement view's StateListener.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class PolicyClickListener implements View.OnClickListener {
    final AgreementView agreementView;

    PolicyClickListener(AgreementView agreementView) {
        this.agreementView = agreementView;
    }

    @Override
    public void onClick(View v) {
        if (agreementView.listener != null) {
            // The listener is read when the click happens; without one the click is dropped and
            // the config is never read.
            agreementView.listener.onStateChange(
                    agreementView.context.getString(AppUtils.getResourceId(
                            agreementView.context,
                            "string",
                            "xp_policy")),
                    SdkSettings.getConfig().getPolicy());
        }
    }
}
