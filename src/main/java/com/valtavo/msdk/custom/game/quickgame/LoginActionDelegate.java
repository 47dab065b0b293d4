/*
 * Turns a click into a close request by calling onClose on the PhoneLoginView's login listener, or
 * does nothing when that listener is null.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

/**
 * 登录操作委托
 */
class LoginActionDelegate implements ClickListener {

    final PhoneLoginView loginView;

    LoginActionDelegate(PhoneLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        if (loginView.loginListener != null) {
            loginView.loginListener.onClose();
        }
    }
}
