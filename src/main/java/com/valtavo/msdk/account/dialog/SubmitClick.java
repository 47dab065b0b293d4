/*
 * Click listener for the phone-login submit button that passes the clicked view, the phone and
 * auth code texts, and the agreement icon's selection to the listener's onSelect.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

/**
 * 手机登录
 */
class SubmitClick implements View.OnClickListener {
    final PhoneLoginView target;

    SubmitClick(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        // The agreement state is passed along here rather than checked.
        if (this.target.listener != null) {
            this.target.listener.onSelect(
                v,
                this.target.phoneEdit.getEditText(),
                this.target.authCodeEdit.getEditText(),
                this.target.ruleIcon.isSelected());
        }
    }

}
