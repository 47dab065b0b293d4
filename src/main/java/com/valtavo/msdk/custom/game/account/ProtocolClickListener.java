/*
 * On a click on the agreement link, sends the localized xp_protocol2 text (the same text the link
 * shows) and the agreement from SdkSettings.getConfig() to the StateListener.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class ProtocolClickListener implements View.OnClickListener {
    final AgreementView agreementView;

    ProtocolClickListener(AgreementView agreementView) {
        this.agreementView = agreementView;
    }

    @Override
    public void onClick(View v) {
        // Checked on every click, so a listener set after buildContent still receives the event.
        if (agreementView.listener != null) {
            agreementView.listener.onStateChange(
                    agreementView.context.getString(AppUtils.getResourceId(
                            agreementView.context,
                            "string",
                            "xp_protocol2")),
                    SdkSettings.getConfig().getAgreement());
        }
    }
}
