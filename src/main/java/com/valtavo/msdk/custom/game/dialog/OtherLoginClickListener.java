/*
 * Passes a click to the SelectLoginDialog's loginListener.onFirstClick; this is the other-login
 * text there, and it does nothing while the listener is null.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class OtherLoginClickListener implements View.OnClickListener {
    final SelectLoginDialog dialog;

    OtherLoginClickListener(SelectLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.loginListener != null) {
            this.dialog.loginListener.onFirstClick(v);
        }

    }
}
