/*
 * On click, passes the PhoneLoginView's current phone text to the login listener's onTextChange;
 * with no listener set the click is ignored.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ViewClickListener;

/**
 * 账号提交委托
 */
class UsernameSubmitDelegate implements ViewClickListener {

    final PhoneLoginView loginView;

    UsernameSubmitDelegate(PhoneLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onViewClick(View arg) {
        if (loginView.loginListener != null) {
            loginView.loginListener.onTextChange(loginView.phoneEdit.getEdiText());
        }
    }
}
