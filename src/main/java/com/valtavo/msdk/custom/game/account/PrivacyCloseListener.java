/*
 * Title bar cancel handler for the privacy dialog; its onCancel does nothing and notifies no
 * listener.
 */
package com.valtavo.msdk.custom.game.account;

import com.valtavo.msdk.login.callback.DismissListener;

class PrivacyCloseListener implements DismissListener {
    PrivacyCloseListener(PrivacyPolicyView view) {
        this.owner = view;
    }

    final PrivacyPolicyView owner;

    @Override
    public void onCancel() {
    }
}
