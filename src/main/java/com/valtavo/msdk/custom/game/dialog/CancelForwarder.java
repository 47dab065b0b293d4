/*
 * Passes a dismissal on to OneKeyRegisterView by calling its listener's onCancel, and does nothing
 * when that listener is null at call time.
 */
package com.valtavo.msdk.custom.game.dialog;

import com.valtavo.msdk.login.callback.DismissListener;

class CancelForwarder implements DismissListener {
    final OneKeyRegisterView target;

    CancelForwarder(OneKeyRegisterView target) {
        this.target = target;
    }

    @Override
    public void onCancel() {
        if (this.target.listener != null) {
            this.target.listener.onCancel();
        }
    }
}
