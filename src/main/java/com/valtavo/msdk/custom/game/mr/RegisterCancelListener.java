/*
 * Passes a cancel event to the onCancel of RegisterView's listener; nothing happens while that
 * listener is null.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.DismissListener;

class RegisterCancelListener implements DismissListener {
    final RegisterView registerView;

    RegisterCancelListener( RegisterView registerView )
    {
        this.registerView = registerView;
    }


    @Override
    public void onCancel()
    {
        if( this.registerView.listener != null )
        {
            this.registerView.listener.onCancel();
        }
    }
}
