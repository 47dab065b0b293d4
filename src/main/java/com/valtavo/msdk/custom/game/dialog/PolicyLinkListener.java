/*
 * Click handler for the policy link in the phone login view. It passes the localized policy title
 * and the config's policy value to onPairResult, but only when both the SDK config and the
 * listener are non-null.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class PolicyLinkListener implements View.OnClickListener {
    final PhoneLoginView phoneLoginView;

    PolicyLinkListener(PhoneLoginView pv) {
        this.phoneLoginView = pv;
    }

    @Override
    public void onClick(View v) {
        if (SdkSettings.getConfig() != null && this.phoneLoginView.listener != null) {
            this.phoneLoginView.listener.onPairResult(this.phoneLoginView.context.getString(AppUtils.getResourceId(this.phoneLoginView.context, "string", "xp_policy")),
                    SdkSettings.getConfig().getPolicy());
        }
    }
}
