/*
 * Send-code handler for BindPhoneLayout: it checks the phone field in order, showing an
 * empty-number tip, or else an invalid-number tip if EmptyChecker.isValidPhone rejects the text.
 * Only a number passing both checks reaches the InputListener's onMessage, and nothing is sent
 * while that listener is null. Each tap yields at most one tip or one call.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;

import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;

class SendCodeClickListener implements View.OnClickListener {
    final BindPhoneLayout owner;

    SendCodeClickListener(BindPhoneLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(this.owner.phoneInput.getEditView().getText())) {

            SdkInitializer.showMessage(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_empty")));
        } else if(!EmptyChecker.isValidPhone(owner.phoneInput.getEditView().getText().toString())){
            SdkInitializer.showMessage(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_invalid")));
        } else if (this.owner.listener != null) {
            this.owner.listener.onMessage(owner.phoneInput.getEditText());
        }

    }
}
