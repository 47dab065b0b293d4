/*
 * On click, passes the clicked view, the PhoneLoginView's current phone and auth-code text and its
 * agreed flag to the login listener's onSelect; nothing happens when no listener is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

/**
 * 登录按钮委托
 */
class LoginButtonDelegate implements ClickListener {

    final PhoneLoginView loginView;

    LoginButtonDelegate(PhoneLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View v) {
        if (loginView.loginListener != null) {
            loginView.loginListener.onSelect(v, loginView.phoneEdit.getEdiText(), loginView.authCodeEdit.getEdiText(), loginView.agreed);
        }
    }
}
