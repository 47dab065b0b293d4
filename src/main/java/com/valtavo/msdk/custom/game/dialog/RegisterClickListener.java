/*
 * Turns a click into a hide request on the owning account view's callback; nothing happens while
 * that callback is null.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final AccountLoginView owner;

    RegisterClickListener(AccountLoginView accountLoginView) {
        owner = accountLoginView;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onHide();
        }
    }
}
