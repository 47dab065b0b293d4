/*
 * Reports a tap anywhere on the recommend dialog's content layout as onConfirm on its callback,
 * passing the dialog.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class RecommendClickListener implements View.OnClickListener {
    final RecommendDialog dialog;

    RecommendClickListener(RecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        dialog.callback.onConfirm(dialog);
    }
}
