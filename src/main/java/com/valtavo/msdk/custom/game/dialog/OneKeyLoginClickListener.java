/*
 * Passes a click to the SelectLoginDialog's loginListener.onFourthClick; this is the one-key login
 * button there, and it is skipped while no listener is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class OneKeyLoginClickListener implements View.OnClickListener {
    final SelectLoginDialog dialog;

    OneKeyLoginClickListener(SelectLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.loginListener != null) {
            this.dialog.loginListener.onFourthClick(v);
        }

    }
}
