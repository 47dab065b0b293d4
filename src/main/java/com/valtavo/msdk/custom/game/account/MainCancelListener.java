/*
 * Forwards a cancel callback for RegisterView to the view's listener as onCancel, and does nothing
 * when no listener is set.
 */
package com.valtavo.msdk.custom.game.account;

import com.valtavo.msdk.login.callback.DismissListener;

class MainCancelListener implements DismissListener {
    final RegisterView owner;

    MainCancelListener(RegisterView registerView) {
        owner = registerView;
    }

    @Override
    public void onCancel() {
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
