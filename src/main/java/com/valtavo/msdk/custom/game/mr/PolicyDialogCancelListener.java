/*
 * Dismiss callback given to the privacy panel's title bar; its cancel callback takes no action and
 * tells the decision listener nothing.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.DismissListener;

class PolicyDialogCancelListener implements DismissListener {
    final PrivacyPolicyView policyView;

    PolicyDialogCancelListener(PrivacyPolicyView privacyPolicyView) {
        this.policyView = privacyPolicyView;
    }

    @Override
    public void onCancel() {
    }
}
