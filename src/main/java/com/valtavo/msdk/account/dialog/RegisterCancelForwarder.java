/*
 * Cancel callback attached to the registration title bar that forwards onCancel to the view's
 * LoginListener when one is set.
 */
package com.valtavo.msdk.account.dialog;

import com.valtavo.msdk.callback.CancelCallback;

/**
 * 注册
 */
class RegisterCancelForwarder implements CancelCallback {
    final RegisterView is;

    RegisterCancelForwarder(RegisterView target) {
        this.is = target;
    }

    @Override
    public void onCancel() {
        if (this.is.callback != null) {
            this.is.callback.onCancel();
        }
    }
}
