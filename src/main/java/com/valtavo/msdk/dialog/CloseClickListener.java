/*
 * Passes a close-button tap to onConfirm of the NotifyDialog callback, with the dialog as
 * argument; it does not dismiss the dialog itself.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NotifyDialog dialog;

    CloseClickListener(NotifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.callback.onConfirm(this.dialog);
    }
}
