/*
 * Validates the phone field when a code is requested. An empty field or a number EmptyChecker
 * rejects each shows its own toast. Only a number that passes both checks is passed to
 * submitListener.onError.
 */
package com.valtavo.msdk.custom.game.mr;

import android.text.TextUtils;
import android.view.View;

import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.callback.ViewClickListener;

class ResetPasswordSendCodeListener implements ViewClickListener {
    final ResetPasswordView loginView;

    ResetPasswordSendCodeListener(ResetPasswordView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onViewClick(View v) {
        // The empty check runs first, so isPhoneNumber is never called on empty text.
        if (TextUtils.isEmpty(loginView.phoneEdit.getEditView().getText())) {
            SdkInitializer.showToast(loginView.context.getString(AppUtils.getResourceId(loginView.context, "string", "xp_tip_phone_empty")));
        } else if (!EmptyChecker.isPhoneNumber(loginView.phoneEdit.getEditView().getText().toString())) {
            SdkInitializer.showToast(loginView.context.getString(AppUtils.getResourceId(loginView.context, "string", "xp_tip_phone_invalid")));
        } else {
            // If validation passed but no listener is set, the click ends silently with no toast.
            if (loginView.submitListener != null) loginView.submitListener.onError(loginView.phoneEdit.getEdiText());
        }
    }
}
