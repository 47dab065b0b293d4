/*
 * Links an agreement toggle and a phone/code result to PhoneLoginView. The toggle state is kept in
 * its agreed field, and results go to its listener.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.StateListener;

class PhoneLoginRuleCallback implements StateListener {
    final PhoneLoginView phoneLoginView;

    PhoneLoginRuleCallback( PhoneLoginView phoneLoginView )
    {
        this.phoneLoginView = phoneLoginView;
    }


    @Override
    public void onToggle(boolean agreed)
    {
        // Overwrites the flag on every toggle, so it holds the latest reported state.
        this.phoneLoginView.agreed = agreed;
    }


    @Override
    public void onStateChange(String phoneNumber, String validatedCode)
    {
        if( this.phoneLoginView.listener != null )
        {
            // Forwards both values unchanged to onPairResult.
            this.phoneLoginView.listener.onPairResult( phoneNumber, validatedCode );
        }
    }
}
