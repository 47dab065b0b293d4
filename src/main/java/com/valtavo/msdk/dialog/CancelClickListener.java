/*
 * Forwards a click to the recommend dialog's closeCallback as onCancel, and does nothing when that
 * callback is null.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final GameRecommendDialog dialog;

    CancelClickListener(GameRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.closeCallback != null) {
            dialog.closeCallback.onCancel(dialog);
        }
    }
}
