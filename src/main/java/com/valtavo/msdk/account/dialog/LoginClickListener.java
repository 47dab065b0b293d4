/*
 * Handles the account-login view's login click in one of two ways, chosen by the game flag. With
 * the flag set it closes every dialog and calls the choose-SDK callback with true. Otherwise it
 * lets the listener reset the view, unless a saved user has a password.
 */
package com.valtavo.msdk.account.dialog;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.UserModel;

import base.lib.core.util.message.SdkInitializer;

class LoginClickListener implements View.OnClickListener {
    final AccountLoginLayout owner;

    LoginClickListener(AccountLoginLayout view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (SdkSettings.isGameFlag()) {
            DialogManager.getInstance().dismissAllDialogs();
            if (SdkSettings.getChooseSdkCallback() != null) {
                SdkSettings.getChooseSdkCallback().onMDMDSdk(true);
            }
        } else {
            // One saved user with a non-empty password is enough to show the hint and stop. For
            // example, [phone-only user, password user] shows the hint and never calls onReset.
            // Null entries are skipped.
            if (SdkSettings.getUserList().size() > 0) {
                for (UserModel model : SdkSettings.getUserList()) {
                    if (model != null && !TextUtils.isEmpty(model.getPassword())) {
                        SdkInitializer.showMessage(
                                owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_one_key_hint")));
                        return;
                    }
                }
            }
            // Reached when the list is empty or every entry is null or has no password.
            if (owner.listener != null) {
                owner.listener.onReset();
            }
        }
    }
}
