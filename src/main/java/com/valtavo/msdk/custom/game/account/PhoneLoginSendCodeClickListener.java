/*
 * Validates the phone number before a verification code is requested. An empty field, or a number
 * that EmptyChecker rejects, shows a toast and stops; otherwise the number goes to the listener's
 * onTextChange.
 */
package com.valtavo.msdk.custom.game.account;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;

import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;

class PhoneLoginSendCodeClickListener implements View.OnClickListener {
    final PhoneLoginView owner;

    PhoneLoginSendCodeClickListener(PhoneLoginView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(owner.phoneEdit.getEditView().getText())) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_empty")));
            return;
        }

        // This check runs only on non-empty text, so an empty field gets the empty-phone hint
        // rather than the invalid-number one.
        if (!EmptyChecker.isPhoneNumber(owner.phoneEdit.getEditView().getText().toString())) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_invalid")));
            return;
        }

        if (owner.listener != null) {
            owner.listener.onTextChange(owner.phoneEdit.getEditView().getText().toString());
        }

    }
}
