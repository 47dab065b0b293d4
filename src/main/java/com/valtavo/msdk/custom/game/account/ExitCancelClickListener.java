/*
 * Forwards a cancel tap to the owning view's confirmListener.onCancel, passing along the tapped
 * view.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
    /**
     * confirmListener is read from this owner on each click, so a listener set later still
     * applies.
     */
    final ExitConfirmView dialog;

    ExitCancelClickListener(ExitConfirmView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the click a no-op.
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onCancel(v);
        }
    }
}
