/*
 * Relays a dismiss-cancel event from the phone login view to its listener's onCancel, and skips it
 * when no listener is attached.
 */
package com.valtavo.msdk.custom.game.dialog;

import com.valtavo.msdk.login.callback.DismissListener;

class CancelCallback implements DismissListener {
    final PhoneLoginView phoneLoginView;

    CancelCallback(PhoneLoginView pv) {
        this.phoneLoginView = pv;
    }

    @Override
    public void onCancel() {
        if (this.phoneLoginView.listener != null) {
            this.phoneLoginView.listener.onCancel();
        }
    }
}
