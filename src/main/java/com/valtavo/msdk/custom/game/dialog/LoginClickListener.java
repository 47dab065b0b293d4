/*
 * Turns a click into a retry on the owning account view's callback, and does nothing while that
 * callback is null.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final AccountLoginView owner;

    LoginClickListener(AccountLoginView accountLoginView) {
        owner = accountLoginView;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onRetry();
        }
    }
}
