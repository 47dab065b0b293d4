/*
 * Adapts LoginView's multi-action click callbacks. Only the second, sixth and seventh actions
 * reach the LoginView listener; the first, third, fourth and fifth are dropped here. The listener
 * is read on each click, so a null listener makes every action a no-op.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickActionsListener;

class DelegateStateListener implements ClickActionsListener {
    final LoginView owner;

    DelegateStateListener(LoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onFifthClick(View view) {
    }

    @Override
    public void onFirstClick(View view) {
    }

    @Override
    public void onFourthClick(View view) {
    }

    @Override
    public void onSecondClick(View view) {
        if (owner.listener != null) {
            owner.listener.onSecondClick(view);
        }
    }

    @Override
    public void onSeventhClick(View view) {
        if (owner.listener != null) {
            owner.listener.onSeventhClick(view);
        }
    }

    @Override
    public void onSixthClick(View view) {
        if (owner.listener != null) {
            owner.listener.onSixthClick(view);
        }
    }

    @Override
    public void onThirdClick(View view) {
    }
}
