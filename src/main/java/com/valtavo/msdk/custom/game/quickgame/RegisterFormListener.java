/*
 * Connects the agreement control to a RegisterView. Each toggle is stored in agreed, which
 * RegisterButtonListener checks before registering, and username and password changes go to the
 * callback's onLoginResult when one is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.StateListener;

/**
 * 注册表单监听委托
 */
class RegisterFormListener implements StateListener {

    final RegisterView registerView;

    RegisterFormListener(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    public void onToggle(boolean agreed) {
        registerView.agreed = agreed;
    }

    @Override
    public void onStateChange(String username, String password) {
        if (registerView.callback != null) {
            registerView.callback.onLoginResult(username, password);
        }
    }
}
