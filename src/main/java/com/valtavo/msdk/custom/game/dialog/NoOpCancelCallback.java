/*
 * Dismiss listener tied to a privacy view whose cancel handler does nothing, so a dismissal
 * triggers no action.
 */
package com.valtavo.msdk.custom.game.dialog;

import com.valtavo.msdk.login.callback.DismissListener;

class NoOpCancelCallback implements DismissListener {
    final PrivacyPolicyView owner;

    NoOpCancelCallback(PrivacyPolicyView privacyPolicyView) {
        owner = privacyPolicyView;
    }

    @Override
    public void onCancel() {
    }
}
