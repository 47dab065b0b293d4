/*
 * Bridges the phone login title bar's cancel callback to the view's listener, calling its onCancel
 * only when a listener has been set.
 */
package com.valtavo.msdk.custom.game.account;

import com.valtavo.msdk.login.callback.DismissListener;

class PhoneLoginCancelListener implements DismissListener {
    PhoneLoginCancelListener(PhoneLoginView view) {
        this.owner = view;
    }

    final PhoneLoginView owner;

    @Override
    public void onCancel() {
        if(owner.listener!= null ) {
            owner.listener.onCancel();
        }
    }
}
