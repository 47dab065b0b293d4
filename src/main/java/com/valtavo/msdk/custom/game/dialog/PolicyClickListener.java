/*
 * Click handler for the policy link in the one-key register view. With a listener set, it sends
 * the localized policy title and the SDK config's policy value to onLoginResult.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class PolicyClickListener implements View.OnClickListener {
    final OneKeyRegisterView registerView;

    PolicyClickListener(OneKeyRegisterView rv) {
        this.registerView = rv;
    }

    @Override
    public void onClick(View v) {
        if (this.registerView.listener != null) {
            this.registerView.listener.onLoginResult(this.registerView.context.getString(AppUtils.getResourceId(this.registerView.context, "string", "xp_policy")),
                    SdkSettings.getConfig().getPolicy());
        }
    }
}
