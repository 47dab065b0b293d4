/*
 * Click handler for LoginView that ignores every click. It keeps a reference to its owner view but
 * never uses it.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class NoOpClickListener implements ClickListener {
    final LoginView owner;

    NoOpClickListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
    }
}
