/*
 * Passes a tap to onConfirm of the MiniGameDialog callback, with that dialog as argument; when no
 * callback is set, the tap does nothing.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final MiniGameDialog owner;

    ConfirmClickListener(MiniGameDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.callback != null) {
            this.owner.callback.onConfirm(this.owner);
        }
    }
}
