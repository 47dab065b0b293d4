/*
 * Adapts the icon bar of OneKeyLoginView to the view's own listener. onThirdClick, onSixthClick
 * and onSeventhClick are passed through with the same View, and the other four callbacks are
 * ignored.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickActionsListener;

class LoginActionForwarder implements ClickActionsListener {
    final OneKeyLoginView owner;

    LoginActionForwarder(OneKeyLoginView view) {
        this.owner = view;
    }

    @Override
    public void onFirstClick(View view) {
    }

    @Override
    public void onSecondClick(View view) {
    }

    @Override
    public void onThirdClick(View view) {
        // The owner's listener is read on each click, so a listener set after the view is built
        // still gets events; while it is null the click is dropped.
        if (this.owner.listener != null) {
            this.owner.listener.onThirdClick(view);
        }
    }

    @Override
    public void onFourthClick(View view) {
    }

    @Override
    public void onFifthClick(View view) {
    }

    @Override
    public void onSixthClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onSixthClick(view);
        }
    }

    @Override
    public void onSeventhClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onSeventhClick(view);
        }
    }
}
