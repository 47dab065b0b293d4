/*
 * Click listener that flips the phone-login view's ruleIcon selection, reading the current state
 * from ruleIcon itself rather than from the clicked view.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

/**
 * 手机登录
 */
class AgreeTextToggle implements View.OnClickListener {
    final PhoneLoginView target;


    AgreeTextToggle(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        this.target.ruleIcon.setSelected(!this.target.ruleIcon.isSelected());
    }

}
