package com.valtavo.msdk.custom.game.account;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.ClickCallback;

/**
 * Fires onShow only when AppUtils.shouldPrompt() is true; otherwise the click is ignored.
 */
class TitleFiveTapClickListener implements ClickCallback {
    TitleFiveTapClickListener(LoginView view) {
        this.owner = view;
    }

    final LoginView owner;

    @Override
    public void onClick(View v) {
        if (AppUtils.shouldPrompt()) {
            if (owner.loginCallback != null) {
                owner.loginCallback.onShow();

            }
        }
    }
}
