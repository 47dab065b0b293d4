package com.valtavo.msdk.custom.game.account;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final ExitConfirmView dialog;

    CancelClickListener2(ExitConfirmView dialog) {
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
