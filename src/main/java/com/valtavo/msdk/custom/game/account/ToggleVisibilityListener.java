/*
 * Shows or hides the login view's account list layer on each click. Any state other than VISIBLE,
 * including INVISIBLE, flips to VISIBLE, and a null layer is ignored.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

import com.valtavo.msdk.login.callback.ViewClickListener;

class ToggleVisibilityListener implements ViewClickListener {
    ToggleVisibilityListener(LoginView view) {
        this.owner = view;
    }

    final LoginView owner;

    @Override
    public void onViewClick(View view) {

        if (owner.accountListLayer != null) {
            owner.accountListLayer.setVisibility(owner.accountListLayer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
