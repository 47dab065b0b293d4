/*
 * Forwards the login title bar's cancel to the login callback, but only while the bar's left
 * layout is visible; a cancel with that area hidden is ignored.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

import com.valtavo.msdk.login.callback.DismissListener;

class TitleBackCancelListener implements DismissListener {
    TitleBackCancelListener(LoginView view) {
        this.owner = view;
    }
    final LoginView owner;

    @Override
    public void onCancel() {
        if(owner.titleBar.getLeftLayout().getVisibility() == View.VISIBLE) {
            if (owner.loginCallback != null) {
                owner.loginCallback.onCancel();
            }
        }
    }
}
