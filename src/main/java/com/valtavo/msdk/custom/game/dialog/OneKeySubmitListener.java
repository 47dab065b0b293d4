/*
 * Handles the one-key login button in the account login view along one of three paths. With the
 * game flag set, it closes every dialog and reports true to the choose-SDK callback if one is
 * registered. Otherwise, if any saved account has a non-empty password, it shows a hint toast and
 * stops. If no saved account has a password, or the list is empty, it asks the view's callback to
 * reset.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.SdkSettings;

import base.lib.core.util.message.SdkInitializer;

class OneKeySubmitListener implements android.view.View.OnClickListener {
    final AccountLoginView accountLoginView;

    OneKeySubmitListener(final AccountLoginView accountLoginView) {
        this.accountLoginView = accountLoginView;
    }

    @Override
    public void onClick(final View view) {
        if (SdkSettings.isGameFlag()) {
            DialogManager.getInstance().dismissAllDialogs();
            if (SdkSettings.getChooseSdkCallback() != null) {
                SdkSettings.getChooseSdkCallback().onMDMDSdk(true);
            }
        } else if (SdkSettings.getUserList().size() > 0) {
            // A saved account that already has a password blocks one-key login
            for (final UserModel userModel : SdkSettings.getUserList()) {
                // Null entries are skipped, so a list of only nulls or password-less accounts
                // still reaches onReset.
                if (userModel != null && !TextUtils.isEmpty(userModel.getPassword())) {
                    SdkInitializer.showToast(this.accountLoginView.context.getString(AppUtils.getResourceId(this.accountLoginView.context, "string", "xp_one_key_hint")));
                    // Returning here skips onReset, so the view stays unchanged after the toast.
                    return;
                }
            }
            if (this.accountLoginView.callback != null) {
                this.accountLoginView.callback.onReset();
            }
        } else if (this.accountLoginView.callback != null) {
            this.accountLoginView.callback.onReset();
        }
    }
}
