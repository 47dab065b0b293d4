/*
 * Fills the RegisterView's username and password fields from a login result: a failure clears both
 * fields, and a success fills them and moves focus, with the caret at the end, to the password.
 */
package com.valtavo.msdk.custom.game.account;

import com.valtavo.msdk.callback.LoginResultCallback;

class AutoFillCallback implements LoginResultCallback {
    final RegisterView owner;

    AutoFillCallback(RegisterView registerView) {
        owner = registerView;
    }

    @Override
    public void onFailed(String msg) {
        owner.usernameEdit.getEditView().setText("");
        owner.passwordEdit.getEditView().setText("");
    }

    @Override
    public void onSuccess(String phone, String pwd) {
        owner.usernameEdit.getEditView().setText(phone);
        owner.passwordEdit.getEditView().setText(pwd);
        owner.passwordEdit.getEditView().requestFocus();
        // pwd must not be null, because its length places the caret; a 6-character password gives
        // selection 6.
        owner.passwordEdit.getEditView().setSelection(pwd.length());
    }
}
