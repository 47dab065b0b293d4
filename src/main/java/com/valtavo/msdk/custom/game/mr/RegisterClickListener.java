/*
 * Handles RegisterView's register button. It refuses with a toast until the agreement is accepted,
 * then hands the typed username and password to the listener's onLogin.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.callback.ClickListener;

import base.lib.core.util.message.SdkInitializer;

class RegisterClickListener implements ClickListener {
    final RegisterView registerView;

    RegisterClickListener( RegisterView registerView )
    {
        this.registerView = registerView;
    }


    @Override
    public void onClick(View view)
    {
        // ruleAccepted starts false and reset clears it, so a new or reset form shows this toast
        // until the agreement toggle reports true.
        if( !this.registerView.ruleAccepted )
        {
            SdkInitializer.showToast(this.registerView.context.getString(AppUtils.getResourceId( this.registerView.context, "string", "xp_tip_agree_protocol" )));
            return;
        }
        if( this.registerView.listener != null )
        {
            this.registerView.listener.onLogin( view,this.registerView.usernameView.getEdiText(), this.registerView.passwordView.getEdiText() );
        }
    }
}
