/*
 * Sends a tap on LoginView's login button to the popup listener's onAction, passing the clicked
 * view and the current username and password text.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class LoginClickListener implements ClickListener {
    final LoginView loginView;

    LoginClickListener( LoginView loginView )
    {
        this.loginView = loginView;
    }


    @Override
    public void onClick(View view)
    {
        if( this.loginView.listener != null )
        {
            // Both fields are read at click time and passed as typed, without trimming.
            this.loginView.listener.onAction( view, this.loginView.usernameView.getEditView().getText().toString(), this.loginView.passwordView.getEditView().getText().toString() );
        }
    }
}
