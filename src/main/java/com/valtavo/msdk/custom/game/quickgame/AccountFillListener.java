/*
 * Writes the result of a login-state request into a RegisterView's inputs. On failure both fields
 * are blanked. On success the account goes into the account field and the username value into the
 * password field, which then gets focus with the cursor at its end.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.callback.LoginResultCallback;

/**
 * 账号填充监听委托
 */
class AccountFillListener implements LoginResultCallback {

    final RegisterView registerView;

    AccountFillListener(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    public void onFailed(String message) {
        registerView.accountInput.getEditView().setText("");
        registerView.passwordInput.getEditView().setText("");
    }

    @Override
    public void onSuccess(String account, String username) {
        registerView.accountInput.getEditView().setText(account);
        registerView.passwordInput.getEditView().setText(username);
        registerView.passwordInput.getEditView().requestFocus();
        registerView.passwordInput.getEditView().setSelection(username.length());
    }
}
