/*
 * Connects RegisterView's agreement view to the form. The checkbox state goes into ruleAccepted,
 * which RegisterClickListener checks, and name/value results go to the listener's onLoginResult.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.StateListener;

class RegisterRuleCallback implements StateListener {
    final RegisterView registerView;

    RegisterRuleCallback( RegisterView registerView )
    {
        this.registerView = registerView;
    }


    @Override
    public void onToggle(boolean checked)
    {
        this.registerView.ruleAccepted = checked;
    }


    @Override
    public void onStateChange(String name, String value)
    {
        if( this.registerView.listener != null )
        {
            this.registerView.listener.onLoginResult( name, value );
        }
    }
}
