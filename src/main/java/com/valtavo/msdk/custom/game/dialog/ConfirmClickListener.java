/*
 * Forwards a click to the owner TextDialogView's listener.onConfirm, read at click time; does
 * nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final TextDialogView owner;

    ConfirmClickListener(TextDialogView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onConfirm(view);
        }
    }
}
