/*
 * Click listener for the registration agreement checkbox that sets ruleCheckBox to the opposite of
 * the clicked view's selection.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

/**
 * 注册
 */
class RuleCheckToggle implements View.OnClickListener {
    final RegisterView target;

    RuleCheckToggle(RegisterView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        this.target.ruleCheckBox.setSelected(!v.isSelected());
    }

}
