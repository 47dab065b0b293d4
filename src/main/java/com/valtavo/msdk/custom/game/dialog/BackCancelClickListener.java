/*
 * Forwards a click to the TextDialog's confirmListener.onCancel with the clicked view, and does
 * nothing while no listener is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class BackCancelClickListener implements View.OnClickListener {
    final TextDialog dialog;

    BackCancelClickListener(TextDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.confirmListener != null) {
            this.dialog.confirmListener.onCancel(v);
        }

    }
}
