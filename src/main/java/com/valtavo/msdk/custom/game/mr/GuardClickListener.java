/*
 * On each click, calls the LoginView listener's onShow, but only when AppUtils.shouldPrompt()
 * returns true and a listener is set. Both checks run again on every click.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.ClickCallback;

class GuardClickListener implements ClickCallback {
    final LoginView guard;

    GuardClickListener(LoginView guard) {
        this.guard = guard;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.shouldPrompt() && guard.listener != null)
            guard.listener.onShow();
    }
}
