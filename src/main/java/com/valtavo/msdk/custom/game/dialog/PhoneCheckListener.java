/*
 * Validates the phone number before passing it on. An empty field shows the empty-phone toast, and
 * a number that EmptyChecker.isValidPhone rejects shows the invalid-phone toast. Only a number
 * that passes both checks reaches the listener's onTextChange.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;

import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;

class PhoneCheckListener implements View.OnClickListener {
    final PhoneLoginView phoneLoginView;

    PhoneCheckListener(PhoneLoginView pv) {
        this.phoneLoginView = pv;
    }

    @Override
    public void onClick(View v) {
        // The empty check runs first, so a blank field gets its own message instead of the
        // invalid-number one.
        if (TextUtils.isEmpty(this.phoneLoginView.phoneEdit.getEditText())) {
            SdkInitializer.showToast(this.phoneLoginView.context.getString(AppUtils.getResourceId(this.phoneLoginView.context, "string", "xp_tip_phone_empty")));
        } else if (!EmptyChecker.isValidPhone(this.phoneLoginView.phoneEdit.getEditText())) {
            SdkInitializer.showToast(this.phoneLoginView.context.getString(AppUtils.getResourceId(this.phoneLoginView.context, "string", "xp_tip_phone_invalid")));
        } else if (this.phoneLoginView.listener != null) {
            // The field is read a third time here, so the listener receives the same text that
            // passed both checks.
            this.phoneLoginView.listener.onTextChange(this.phoneLoginView.phoneEdit.getEditText());
        }
    }
}
