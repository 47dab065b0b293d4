/*
 * Click listener for the register button that requires the agreement box to be selected, then
 * passes the clicked view, the username and the password to the LoginListener's onLogin.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import base.lib.core.util.message.SdkInitializer;
import com.valtavo.msdk.account.AppUtils;

/**
 * 注册
 */
class RegisterButtonClick implements View.OnClickListener {
    final RegisterView target;

    RegisterButtonClick(RegisterView target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {

        // An unselected box shows a toast and stops here, so onLogin is never reached without
        // agreement.
        if (!this.target.ruleCheckBox.isSelected()) {
            SdkInitializer.showToast(
                this.target.context.getString(AppUtils.getResourceId(this.target.context, "string", "xp_tip_agree_protocol")));
            return;
        }

        // The field texts are passed exactly as read, whether empty or not.
        if (this.target.callback != null) {
            this.target.callback.onLogin(v, this.target.usernameInput.getEditText(), this.target.passwordInput.getEditText());
        }
    }

}
