/*
 * For MaskLoginDialog, each button first dismisses the dialog and then reports the matching cancel
 * or confirm to its callback. The callback is not null-checked here, so it must be set.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.login.callback.CancelConfirmListener;

class MaskDialogListener implements CancelConfirmListener {

    final MaskLoginDialog dialog;
    MaskDialogListener(MaskLoginDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(View view) {
        dialog.dismiss();
        dialog.callback.onCancel(dialog);
    }

    @Override
    public void onConfirm(View view) {
        dialog.dismiss();
        dialog.callback.onConfirm(dialog);
    }
}
