/*
 * Click listener for the phone-login agreement icon that sets the target's ruleIcon to the
 * opposite of the clicked view's selection.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

/**
 * 手机登录
 */
class AgreeCheckToggle implements View.OnClickListener {
    final PhoneLoginView target;

    AgreeCheckToggle(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        this.target.ruleIcon.setSelected(!v.isSelected());
    }

}
