/*
 * Forwards taps on LoginTypeSelector's phone login button to onSeventhClick, reading the listener
 * at tap time and ignoring taps while it is null.
 */
package com.valtavo.msdk.login.ui;

import android.view.View;

class SelectorPhoneLoginClickListener implements View.OnClickListener {
    final LoginTypeSelector owner;

    SelectorPhoneLoginClickListener(LoginTypeSelector owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSeventhClick(v);
        }
    }
}
