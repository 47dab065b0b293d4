/*
 * Handles LoginView's one-key login button. If a saved account has a password, it shows a hint
 * toast and stops; otherwise it asks the login callback to reset.
 */
package com.valtavo.msdk.custom.game.account;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.UserModel;

import base.lib.core.util.message.SdkInitializer;

class OneKeyLoginClickListener implements View.OnClickListener {
    OneKeyLoginClickListener(LoginView view) {
        this.owner = view;
    }

    final LoginView owner;

    @Override
    public void onClick(View v) {

        // 已有带密码的账号时只提示，不进行一键登录
        if (SdkSettings.getUserList().size() > 0)
            for (UserModel model : SdkSettings.getUserList()) {
                // Null entries and accounts without a password are skipped, so an empty list, or
                // one where no account has a password, falls through to onReset.
                if (model != null && !TextUtils.isEmpty(model.getPassword())) {
                    SdkInitializer.showToast(owner.context.getString(AppUtils.getResourceId(owner.context, "string", "xp_one_key_hint")));
                    return;
                }
            }

        if (owner.loginCallback != null) {
            owner.loginCallback.onReset();
        }
    }

}
