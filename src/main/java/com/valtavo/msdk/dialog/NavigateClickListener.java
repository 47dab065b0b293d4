/*
 * Adapter from a layout's cancel and confirm clicks to the owning MaskConfirmDialog's
 * DialogCallback, passing the dialog itself; there is no null check, so callback must be set.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.login.callback.DialogChoiceListener;

class NavigateClickListener implements DialogChoiceListener {

    final MaskConfirmDialog dialog;

    NavigateClickListener(final MaskConfirmDialog dialog2){
        dialog = dialog2;
    }

    @Override
    public void onCancel(View view) {
        dialog.callback.onCancel(dialog);
    }

    @Override
    public void onConfirm(View view) {
        dialog.callback.onConfirm(dialog);
    }
}
