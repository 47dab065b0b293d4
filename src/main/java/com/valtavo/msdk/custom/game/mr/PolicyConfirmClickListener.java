/*
 * Click handler for the privacy panel's agree button; if a decision listener is set, it calls the
 * listener's onConfirm with the clicked view.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class PolicyConfirmClickListener implements ClickListener {
    final PrivacyPolicyView policyView;

    PolicyConfirmClickListener(PrivacyPolicyView privacyPolicyView) {
        this.policyView = privacyPolicyView;
    }

    @Override
    public void onClick(View view) {
        if (this.policyView.decisionListener != null) {
            this.policyView.decisionListener.onConfirm(view);
        }
    }
}
