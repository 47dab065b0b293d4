/*
 * Bridges a form's state callbacks to a PhoneLoginView. Each toggle is saved on the view, and a
 * phone and code change is passed to the login listener's onPairResult when one is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.StateListener;

/**
 * 登录表单委托
 */
class LoginFormDelegate implements StateListener {

    final PhoneLoginView loginView;

    LoginFormDelegate(PhoneLoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * Stores the agreement state. LoginButtonDelegate passes it to onSelect.
     */
    @Override
    public void onToggle(boolean state) {
        loginView.agreed = state;
    }

    @Override
    public void onStateChange(String phone, String code) {
        if (loginView.loginListener != null) {
            loginView.loginListener.onPairResult(phone, code);
        }
    }
}
