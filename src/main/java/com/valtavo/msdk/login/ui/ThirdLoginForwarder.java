/*
 * Adapts the ThirdLoginBar inside ThirdLoginSelectView to that view's own listener. onSecondClick,
 * onThirdClick and onFifthClick are passed through with the same View, and the other four
 * callbacks are ignored.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickActionsListener;

class ThirdLoginForwarder implements ClickActionsListener {
    final ThirdLoginSelectView owner;

    ThirdLoginForwarder(ThirdLoginSelectView view) {
        this.owner = view;
    }

    @Override
    public void onFirstClick(View view) {
    }

    @Override
    public void onSecondClick(View view) {
        // The owner's listener is read on each call, so one set after the bar is built still gets
        // events; while it is null the click is dropped.
        if (this.owner.listener != null) {
            this.owner.listener.onSecondClick(view);
        }
    }

    @Override
    public void onThirdClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onThirdClick(view);
        }
    }

    @Override
    public void onFourthClick(View view) {
    }

    @Override
    public void onFifthClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onFifthClick(view);
        }
    }

    @Override
    public void onSixthClick(View view) {
    }

    @Override
    public void onSeventhClick(View view) {
    }
}
