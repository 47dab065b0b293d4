/*
 * Turns the login page's actions into dialog and account-service calls for one AccountDialog. A
 * credential pair goes to loginWithAccount, a phone number to sendSmsCode, and a phone with a code
 * to registerByPhone. Close, cancel and open each open a DialogManager dialog.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.login.callback.MultiActionListener;

class AccountListener implements MultiActionListener {
    final AccountDialog dialog;
    AccountListener(AccountDialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onPairResult(String account, String password) {
        dialog.loginWithAccount(account, password);
    }

    @Override
    public void onClose() {
        dialog.dismiss();
        DialogManager.getInstance().showLoadingDialog(dialog.activity);
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        // The permission dialog is shown unless third-party login is off and at least one saved
        // user exists; in that case the wait dialog is shown instead. A null user list counts as
        // empty.
        if (SdkSettings.getAppConfig().isUseThirdLogin()) {
            DialogManager.getInstance().showPermissionDialog(dialog.activity);
        } else {
            if (SdkSettings.getUserList() != null && SdkSettings.getUserList().size() > 0) {
                DialogManager.getInstance().showWaitDialog(dialog.activity);
            } else {
                DialogManager.getInstance().showPermissionDialog(dialog.activity);
            }
        }
    }

    @Override
    public void onTextChange(String phone) {
        AccountService.getInstance().sendSmsCode(dialog.activity, phone, new ProgressCallback(this));
    }

    @Override
    public void onSelect(View view, String phone, String authCode, boolean isSelect) {
        AccountService.getInstance().registerByPhone(dialog.activity, phone, authCode, isSelect, view, new SendMessageCallback(this));
    }

    @Override
    public void onOpen() {
        // Opens the bind-phone dialog on top without dismissing this one.
        DialogManager.getInstance().showBindPhoneDialog(dialog.activity);
    }
}
