/*
 * Fills RegisterView's username and password fields from the login-state request that RegisterView
 * starts, or blanks both fields when the request fails.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.callback.LoginResultCallback;

class RegisterAutoFillCallback implements LoginResultCallback {
    final RegisterView registerView;

    RegisterAutoFillCallback( RegisterView registerView )
    {
        this.registerView = registerView;
    }


    @Override
    public void onFailed(String info)
    {
        this.registerView.usernameView.getEditView().setText( "" );
        this.registerView.passwordView.getEditView().setText( "" );
    }


    @Override
    public void onSuccess(String username, String password)
    {
        this.registerView.usernameView.getEditView().setText( username );
        this.registerView.passwordView.getEditView().setText( password );
        // Focuses the password field and puts the cursor after its last character, e.g. at 6 for a
        // six-character password.
        this.registerView.passwordView.getEditView().requestFocus();
        this.registerView.passwordView.getEditView().setSelection( password.length() );
    }
}
