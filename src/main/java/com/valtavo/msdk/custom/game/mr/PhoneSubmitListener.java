/*
 * Checks the phone field of BindPhoneView before a code is requested. An empty field or a number
 * that EmptyChecker rejects each shows a toast taken from string resources and stops there. Only a
 * number that passes both checks reaches bindListener.onMessage, along with the field text. A
 * valid number with no listener set does nothing.
 */
package com.valtavo.msdk.custom.game.mr;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.callback.ViewClickListener;
import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;

class PhoneSubmitListener implements ViewClickListener {
    PhoneSubmitListener(BindPhoneView owner) {
        this.owner = owner;
    }

    private final BindPhoneView owner;

    @Override
    public void onViewClick(View v) {
        // The empty check runs first, so a blank field shows the empty message rather than the
        // invalid one. It also guarantees that toString below is called on non-empty text.
        if (TextUtils.isEmpty(owner.phoneEdit.getEditView().getText())) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_empty")));
        } else if (!EmptyChecker.isValidPhone(owner.phoneEdit.getEditView().getText().toString())) {
            SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_tip_phone_invalid")));
        } else if (owner.bindListener != null) {
            owner.bindListener.onMessage(owner.phoneEdit.getEdiText());
        }
    }
}
