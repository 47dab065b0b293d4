/*
 * Adapts DialogCallback for a GameRecommendDialog: onConfirm forwards to the dialog's
 * closeCallback with the dialog itself, skipped when null, while onCancel ignores the event.
 */
package com.valtavo.msdk.dialog;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

class DialogCallbackAdapter implements DialogCallback {
    final GameRecommendDialog dialog;

    DialogCallbackAdapter(final GameRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        if (this.dialog.closeCallback != null) {
            this.dialog.closeCallback.onConfirm(this.dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }
}
