/*
 * Finishes a password login for LoginDialog. On success it dismisses the dialog, reloads the saved
 * user list into the account view of loginView or cqView, whichever exists, and sends message 4066
 * to the SDK handler. On failure nothing happens, so the dialog stays as it is.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.msdk.custom.view.PasswordListView;

class LoginResultCallback implements SuccessFailureCallback {
    final LoginDialog dialog;

    LoginResultCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.dismiss();
        if (dialog.loginView != null) {
            PasswordListView accountView = dialog.loginView.getAccountView();
            accountView.setUserList(SdkSettings.getUserList());
            accountView.refresh();
        }

        if (dialog.cqView != null) {
            PasswordListView accountView = dialog.cqView.getAccountView();
            accountView.setUserList(SdkSettings.getUserList());
            accountView.refresh();
        }

        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
    }

    @Override
    public void onFailure() {

    }
}
