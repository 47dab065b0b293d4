/*
 * Click listener that checks the phone-login number field before handing the number to the view's
 * listener through onTextChange.
 */
package com.valtavo.msdk.account.dialog;

import android.text.TextUtils;
import android.view.View;

import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;
import com.valtavo.msdk.account.AppUtils;

/**
 * 手机登录
 */
class PhoneValidationClick implements View.OnClickListener {
    final PhoneLoginView target;

    PhoneValidationClick(PhoneLoginView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        // The empty check runs before the format check, so a blank field shows the empty-number
        // toast rather than the invalid-number one.
        if (TextUtils.isEmpty(this.target.phoneEdit.getEditText())) {
            SdkInitializer.showToast(
                this.target.context.getString(AppUtils.getResourceId(this.target.context, "string", "xp_tip_phone_empty")));
            return;
        }

        // Only a number that passes EmptyChecker.isValidPhone reaches onTextChange. Each failure
        // shows a toast and stops.
        if (!EmptyChecker.isValidPhone(this.target.phoneEdit.getEditText())) {
            SdkInitializer.showToast(
                this.target.context.getString(AppUtils.getResourceId(this.target.context, "string", "xp_tip_phone_invalid")));
            return;
        }

        // A number that passed both checks is still dropped when no listener is set.
        if (this.target.listener != null) {
            this.target.listener.onTextChange(this.target.phoneEdit.getEditText());
        }
    }

}
