/*
 * Receives the saved-login lookup started by RegisterView and writes the result into that view's
 * username and password inputs.
 */
package com.valtavo.msdk.account.dialog;

import com.valtavo.msdk.callback.LoginResultCallback;

/**
 * 注册
 */
class SavedAccountCallback implements LoginResultCallback {
    final RegisterView target;

    SavedAccountCallback(RegisterView target) {
        this.target = target;
    }

    @Override
    public void onFailed(String message) {
        // On failure both fields are emptied, so values from an earlier lookup do not remain.
        this.target.passwordInput.setEditText("");
        this.target.usernameInput.setEditText("");
    }

    @Override
    public void onSuccess(String username, String password) {
        this.target.usernameInput.setEditText(username);
        this.target.passwordInput.setEditText(password);
        // Focus moves to the password input only after both fields have been filled.
        this.target.passwordInput.requestFocus();
    }

}
