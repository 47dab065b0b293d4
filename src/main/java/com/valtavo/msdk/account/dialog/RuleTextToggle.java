/*
 * Click listener for the registration agreement text that flips ruleCheckBox, reading its current
 * state from ruleCheckBox rather than from the clicked view.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

/**
 * 注册
 */
class RuleTextToggle implements View.OnClickListener {
    final RegisterView target;

    RuleTextToggle(RegisterView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        this.target.ruleCheckBox.setSelected(!this.target.ruleCheckBox.isSelected());
    }

}
