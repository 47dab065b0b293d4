/*
 * Checks the forgot-password phone field before a code is requested, and passes the phone number
 * to the view's PayListener only when the field is filled and EmptyChecker accepts the number.
 */
package com.valtavo.msdk.custom.game.account;

import android.text.TextUtils;
import android.view.View;
import com.valtavo.msdk.account.AppUtils;
import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;

class SendCodeClickListener implements View.OnClickListener {
    final ForgetPasswordView owner;

    SendCodeClickListener(ForgetPasswordView forgetView) {
        owner = forgetView;
    }

    @Override
    public void onClick(View view) {
        // An empty field gets its own message before the format check, so the user sees which rule
        // failed.
        if (TextUtils.isEmpty(owner.phoneEdit.getEditView().getText())) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_empty")));
            return;
        }
        // The number format is judged by EmptyChecker.isValidPhone; a rejection shows a toast and
        // stops here.
        if (!EmptyChecker.isValidPhone(owner.phoneEdit.getEditView().getText().toString())) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_invalid")));
            return;
        }
        if (owner.listener != null) {
            // The listener receives the raw field text; with a null listener, a valid phone
            // triggers nothing.
            owner.listener.onError(owner.phoneEdit.getEditView().getText().toString());
        }
    }
}
