/*
 * Turns a click on LoginView's forget-password text into a call to the popup listener's onRetry,
 * and does nothing while no listener is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
    final LoginView loginView;

    ForgetPasswordClickListener( LoginView loginView )
    {
        this.loginView = loginView;
    }


    @Override
    public void onClick(View view)
    {
        if( this.loginView.listener != null )
        {
            this.loginView.listener.onRetry();
        }
    }
}
