/*
 * Checks the BindPhoneView phone field before asking its callback to send a message. An empty
 * field and an invalid number each show a tip and stop; only a number that passes
 * EmptyChecker.isValidPhone reaches onMessage, and only when a callback is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;

import base.lib.core.util.message.SdkInitializer;
import base.lib.common.util.check.EmptyChecker;

class PhoneSubmitListener implements View.OnClickListener{
    final BindPhoneView owner;
    PhoneSubmitListener(BindPhoneView ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        // The empty check runs first so an empty field gets its own tip instead of the
        // invalid-number tip.
        if (TextUtils.isEmpty(owner.phoneInput.getEditView().getText())) {
            SdkInitializer.showTip(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_empty")));
            return;
        }
        if (!EmptyChecker.isValidPhone(owner.phoneInput.getEditView().getText().toString())) {
            SdkInitializer.showTip(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_invalid")));
            return;
        }
        if (owner.callback != null) {
            owner.callback.onMessage(owner.phoneInput.getEditText());
        }
    }

}
