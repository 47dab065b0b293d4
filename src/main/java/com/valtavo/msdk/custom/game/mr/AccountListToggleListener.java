/*
 * Shows or hides LoginView's saved-account dropdown on each click. LoginView hands this listener
 * to the username field through setClickListener.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ViewClickListener;

class AccountListToggleListener implements ViewClickListener {
    final LoginView loginView;

    AccountListToggleListener( LoginView loginView )
    {
        this.loginView = loginView;
    }


    @Override
    public void onViewClick(View view)
    {
        if( this.loginView.accountListLayout != null )
        {
            // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE.
            this.loginView.accountListLayout.setVisibility( this.loginView.accountListLayout.getVisibility() == View.VISIBLE ? View.GONE: View.VISIBLE );
        }
    }
}
