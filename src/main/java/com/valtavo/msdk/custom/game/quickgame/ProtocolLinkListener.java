/*
 * Agreement link handler for RuleAgreementView. On click it hands the listener the localized
 * protocol title and the agreement value from the SdkSettings config. Nothing happens without a
 * listener.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class ProtocolLinkListener implements View.OnClickListener {
    final RuleAgreementView owner;

    ProtocolLinkListener(RuleAgreementView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onStateChange(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_protocol2")), SdkSettings.getConfig().getAgreement());
        }
    }
}
