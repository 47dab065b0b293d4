package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.ClickCallback;

/**
 * 手机登录
 */
class ConfirmClickListener implements ClickCallback {
    final PhoneLoginView target;

    ConfirmClickListener(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {

        // Calls onOpen only when AppUtils.shouldPrompt() returns true and a listener is set;
        // otherwise the tap is dropped.
        if (AppUtils.shouldPrompt() && this.target.listener != null) {
            this.target.listener.onOpen();
        }
    }

}
