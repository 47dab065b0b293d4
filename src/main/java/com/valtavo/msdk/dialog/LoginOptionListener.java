/*
 * Handles choices in the quick-login panel: picking a saved user dismisses the dialog and starts
 * token login with it, while the other view action dismisses it and opens DialogManager's custom
 * dialog.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.login.callback.UserListener;

class LoginOptionListener implements UserListener {

    final QuickLoginDialog dialog;

    LoginOptionListener(QuickLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onUserLoaded(UserModel user) {
        dialog.dismiss();
        dialog.loginWithToken(user);
    }

    @Override
    public void onUserView(View v) {
        dialog.dismiss();
        DialogManager.getInstance().showCustomDialog(dialog.activity);
    }
}
