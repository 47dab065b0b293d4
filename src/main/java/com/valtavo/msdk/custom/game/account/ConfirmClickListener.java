/*
 * Forwards a click on the dialog's confirm button to the ExitConfirmView's DialogChoiceListener,
 * and does nothing when none has been set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ExitConfirmView owner;

    ConfirmClickListener(ExitConfirmView exitConfirmView) {
        owner = exitConfirmView;
    }

    @Override
    public void onClick(View view) {
        if (owner.confirmListener != null) {
            owner.confirmListener.onConfirm(view);
        }
    }
}
