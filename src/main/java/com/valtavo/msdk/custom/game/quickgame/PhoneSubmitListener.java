/*
 * Send-code handler for the bind-phone dialog. It checks the phone field before asking the
 * dialog's InputListener for a code.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.text.TextUtils;
import android.view.View;

import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;
import com.valtavo.msdk.login.callback.ViewClickListener;
import com.valtavo.msdk.account.AppUtils;

class PhoneSubmitListener implements ViewClickListener {
    final BindPhonePromptView owner;

    PhoneSubmitListener(BindPhonePromptView owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClick(View view) {
        // The checks run in order. An empty field shows the empty-phone toast, a non-empty one
        // that fails isPhoneNumber shows the invalid toast, and only a valid number reaches
        // onMessage.
        if (TextUtils.isEmpty(owner.phoneEdit.getEditView().getText())) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_empty")));
        } else if (!EmptyChecker.isPhoneNumber(owner.phoneEdit.getEditView().getText().toString())) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_invalid")));
        } else if (owner.listener != null) {
            // With no listener set, a valid number produces neither a toast nor a call.
            owner.listener.onMessage(owner.phoneEdit.getEdiText());
        }
    }
}
