/*
 * Submits the one-key register form. If the agreement checkbox is unselected, it shows the
 * agree-protocol toast and stops. Otherwise it passes the clicked view and the username and
 * password text to the listener's onLogin, and does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;

import base.lib.core.util.message.SdkInitializer;

class RegisterSubmitListener implements android.view.View.OnClickListener {
    final OneKeyRegisterView registerView;

    RegisterSubmitListener(final OneKeyRegisterView oneKeyRegisterView) {
        this.registerView = oneKeyRegisterView;
    }

    @Override
    public void onClick(final View view) {
        // buildContent creates ruleCheckBox before it attaches this listener, so the checkbox is
        // non-null whenever this runs.
        if (!this.registerView.ruleCheckBox.isSelected()) {
            SdkInitializer.showToast(this.registerView.context.getString(AppUtils.getResourceId(this.registerView.context, "string", "xp_tip_agree_protocol")));
        } else if (this.registerView.listener != null) {
            this.registerView.listener.onLogin(view, this.registerView.usernameInput.getEditText(), this.registerView.passwordInput.getEditText());
        }
    }
}
