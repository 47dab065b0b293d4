/*
 * Fills the one-key register form from a login-state lookup. On success it writes the returned
 * username and password into the two inputs, puts each cursor at the end, and focuses the password
 * field. On failure it clears both inputs.
 */
package com.valtavo.msdk.custom.game.dialog;

import com.valtavo.msdk.callback.LoginResultCallback;

class AccountFillCallback implements LoginResultCallback {
    final OneKeyRegisterView registerView;

    AccountFillCallback(OneKeyRegisterView rv) {
        this.registerView = rv;
    }

    @Override
    public void onFailed(String errorMessage) {
        this.registerView.passwordInput.setEditText("");
        this.registerView.usernameInput.setEditText("");
    }

    @Override
    public void onSuccess(String username, String password) {
        this.registerView.usernameInput.setEditText(username);
        // Setting the selection to the text length puts the cursor after the last character, so
        // "abc" gives position 3.
        this.registerView.usernameInput.getEditView().setSelection(username.length());
        this.registerView.passwordInput.setEditText(password);
        this.registerView.passwordInput.getEditView().setSelection(password.length());
        this.registerView.passwordInput.requestFocus();
    }
}
