package com.valtavo.msdk.account.dialog;

import android.view.View;

/**
 * 手机登录
 */
class CancelClick implements View.OnClickListener {
    final PhoneLoginView target;

    CancelClick(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        // The back tap goes to onClose; with no listener it does nothing.
        if (this.target.listener != null) {
            this.target.listener.onClose();
        }
    }

}
