/*
 * Passes a click on to the owning LoginPanel's callback as onFourthClick, and ignores it while
 * that callback is null.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final LoginPanel owner;

    PanelClickListener(LoginPanel owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.callback != null) {
            this.owner.callback.onFourthClick(v);
        }
    }
}
