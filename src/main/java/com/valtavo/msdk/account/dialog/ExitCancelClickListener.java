/*
 * Passes a tap on the exit panel's cancel button to its listener's onCancel, and does nothing
 * without a listener.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class ExitCancelClickListener implements View.OnClickListener {
    private final ExitDialog dialog;

    ExitCancelClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onCancel(v);
        }
    }
}
