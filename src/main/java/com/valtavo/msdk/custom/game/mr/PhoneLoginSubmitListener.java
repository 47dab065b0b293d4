package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ViewClickListener;

class PhoneLoginSubmitListener implements ViewClickListener {
    final PhoneLoginView phoneLoginView;

    PhoneLoginSubmitListener( PhoneLoginView phoneLoginView )
    {
        this.phoneLoginView = phoneLoginView;
    }


    @Override
    public void onViewClick(View view)
    {
        if( this.phoneLoginView.listener != null )
        {
            // Sends the phone field text as typed to onTextChange. Does nothing while no listener
            // is set.
            this.phoneLoginView.listener.onTextChange( this.phoneLoginView.phoneEdit.getEdiText() );
        }
    }
}
