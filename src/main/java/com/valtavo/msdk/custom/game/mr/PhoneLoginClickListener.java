/*
 * Handles LoginView's phone-login button: a click calls the popup listener's onHide, and is
 * ignored while no listener is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class PhoneLoginClickListener implements ClickListener {
    final LoginView loginView;

    PhoneLoginClickListener( LoginView loginView )
    {
        this.loginView = loginView;
    }


    @Override
    public void onClick(View view)
    {
        if( this.loginView.listener != null )
        {
            this.loginView.listener.onHide();
        }
    }
}
