/*
 * Forwards a cancel event to the onCancel of PhoneLoginView's listener, and does nothing while
 * that listener is null.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.DismissListener;

class PhoneLoginCancelListener implements DismissListener {
    final PhoneLoginView phoneLoginView;

    PhoneLoginCancelListener( PhoneLoginView phoneLoginView )
    {
        this.phoneLoginView = phoneLoginView;
    }


    @Override
    public void onCancel()
    {
        if( this.phoneLoginView.listener != null )
        {
            this.phoneLoginView.listener.onCancel();
        }
    }
}
