/*
 * Skip handler for the bind-phone dialog. It calls the InputListener's onStart without reading
 * either field, and does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class SkipBindListener implements ClickListener {
    final BindPhonePromptView owner;

    SkipBindListener(BindPhonePromptView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onStart();
        }
    }
}
