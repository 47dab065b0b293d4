/*
 * Passes a click, with the current account and password text, to the owning account view's
 * callback; ignored while no callback is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

/**
 * 登陆监听.
 *
 */
class SubmitClickListener implements View.OnClickListener {
    final AccountLoginView owner;

    SubmitClickListener(AccountLoginView accountLoginView) {
        owner = accountLoginView;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onAction(v, owner.accountInput.getEditText(), owner.passwordInput.getEditText());
        }
    }
}
