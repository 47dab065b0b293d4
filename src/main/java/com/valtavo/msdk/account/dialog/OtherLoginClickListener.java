package com.valtavo.msdk.account.dialog;

import android.view.View;

/**
 * Forwards a tap on the other-login label to the panel callback as onFirstClick.
 */
class OtherLoginClickListener implements View.OnClickListener {

    final LoginPanel loginPanel;

    OtherLoginClickListener(LoginPanel loginPanel) {
        this.loginPanel = loginPanel;
    }

    @Override
    public void onClick(View view) {
        // The callback is read when tapped, and a null one makes the tap do nothing.
        if(this.loginPanel.callback != null) {
            this.loginPanel.callback.onFirstClick(view);
        }
    }
}
