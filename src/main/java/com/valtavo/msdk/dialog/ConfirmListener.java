/*
 * Forwards cancel and confirm clicks to the DialogHost's callback, passing the host dialog. Both
 * are skipped when the callback is null, and the host itself is not dismissed here.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.login.callback.DialogChoiceListener;

class ConfirmListener implements DialogChoiceListener {

    final DialogHost dialog;
    ConfirmListener(DialogHost dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onCancel(View view) {

        if (dialog.callback != null) {
            dialog.callback.onCancel(dialog);
        }
    }

    @Override
    public void onConfirm(View view) {

        if (dialog.callback != null) {
            dialog.callback.onConfirm(dialog);
        }
    }
}
