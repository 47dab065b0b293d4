/*
 * Forwards taps on LoginTypeSelector's account login button to onSixthClick, reading the listener
 * at tap time and ignoring taps while it is null.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class SelectorAccountLoginClickListener implements View.OnClickListener {
    final LoginTypeSelector owner;

    SelectorAccountLoginClickListener(LoginTypeSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSixthClick(v);
        }
    }
}
