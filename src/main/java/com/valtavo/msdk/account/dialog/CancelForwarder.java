/*
 * Cancel callback for the phone-login view that forwards onCancel to the view's listener and does
 * nothing when no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import com.valtavo.msdk.callback.CancelCallback;

/**
 * 手机登录
 */
class CancelForwarder implements CancelCallback {
    final PhoneLoginView target;

    CancelForwarder(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onCancel() {

        if (this.target.listener != null) {
            this.target.listener.onCancel();
        }
    }

}
