/*
 * Click handler for the agreement link in the one-key register view. It passes the localized
 * agreement title and the SDK config's agreement value to the listener's onLoginResult. It does
 * nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class AgreementClickListener implements View.OnClickListener {
    final OneKeyRegisterView registerView;

    AgreementClickListener(OneKeyRegisterView rv) {
        this.registerView = rv;
    }

    @Override
    public void onClick(View v) {
        if (this.registerView.listener != null) {
            // The title is resolved by resource name through the view's context each time the link
            // is clicked.
            this.registerView.listener.onLoginResult(this.registerView.context.getString(AppUtils.getResourceId(this.registerView.context, "string", "xp_protocol2")),
                    SdkSettings.getConfig().getAgreement());
        }
    }
}
