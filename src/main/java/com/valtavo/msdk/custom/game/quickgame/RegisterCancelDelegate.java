/*
 * Relays a cancel from the register title bar to the RegisterView's callback through onCancel;
 * nothing happens when no callback is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.DismissListener;

/**
 * 取消回调委托
 */
class RegisterCancelDelegate implements DismissListener {

    final RegisterView registerView;

    RegisterCancelDelegate(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    public void onCancel() {
        if (registerView.callback != null) {
            registerView.callback.onCancel();
        }
    }
}
