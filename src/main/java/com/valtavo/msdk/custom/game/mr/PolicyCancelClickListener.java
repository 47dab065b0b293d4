/*
 * Click handler for the privacy panel's decline button; if a decision listener is set, it calls
 * the listener's onCancel with the clicked view.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class PolicyCancelClickListener implements ClickListener {
    final PrivacyPolicyView policyView;

    PolicyCancelClickListener(PrivacyPolicyView privacyPolicyView) {
        this.policyView = privacyPolicyView;
    }

    @Override
    public void onClick(View view) {
        if (this.policyView.decisionListener != null) {
            this.policyView.decisionListener.onCancel(view);
        }
    }
}
