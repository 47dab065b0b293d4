/*
 * Relays a cancel to the PhoneLoginView's login listener through onCancel; nothing happens when
 * that listener is null.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.DismissListener;

/**
 * 取消回调委托
 */
class LoginCancelDelegate implements DismissListener {

    final PhoneLoginView loginView;

    LoginCancelDelegate(PhoneLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onCancel() {
        if (loginView.loginListener != null) {
            loginView.loginListener.onCancel();
        }
    }
}
