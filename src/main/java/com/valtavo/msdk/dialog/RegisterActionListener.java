/*
 * Handles GameViewDialog's form events: a login click registers through AccountService with an
 * ActionResultListener. A result hides the dialog and shows the simple dialog with the
 * credentials, and cancelling that dialog re-shows this one. A cancel dismisses the dialog and
 * then notifies the caller.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.login.callback.LoginListener;

class RegisterActionListener implements LoginListener {

    final GameViewDialog dialog;

    RegisterActionListener(GameViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoginResult(String username, String password) {
        dialog.hide();
        DialogManager.getInstance().showSimpleDialog(
            dialog.activity, username, password, new DismissListener(this));
    }

    @Override
    public void onCancel() {
        this.dialog.dismiss();
        dialog.callback.onCancel(dialog);
    }

    @Override
    public void onLogin(View view, String account, String pwd) {
        AccountService.getInstance()
                .registerWithUsername(dialog.activity, account, pwd, view, true,
                        new ActionResultListener(this));
    }
}
