/*
 * Turns PopupListener events from the login view into LoginDialog actions. onAction submits the
 * credentials, onReset opens the third-party login, onRetry opens the register dialog, and onShow
 * opens the bind-phone dialog without closing this one. onCancel and onHide both dismiss first,
 * then show the permission dialog, or the custom dialog after clearing the platform name.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.login.callback.PopupListener;

class LoginActionListener implements PopupListener {
    final LoginDialog dialog;

    LoginActionListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction(View view, String username, String password) {
        this.dialog.login(view, username, password);
    }

    @Override
    public void onReset() {
        this.dialog.showThirdPartyLogin();
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
        DialogManager.getInstance().showPermissionDialog(this.dialog.activity);
    }

    @Override
    public void onRetry() {
        this.dialog.showRegisterDialog();
    }

    @Override
    public void onHide() {
        this.dialog.dismiss();
        DialogManager.setPlatformName("");
        DialogManager.getInstance().showCustomDialog(this.dialog.activity);
    }

    @Override
    public void onShow() {
        DialogManager.getInstance().showBindPhoneDialog(this.dialog.activity);
    }
}
