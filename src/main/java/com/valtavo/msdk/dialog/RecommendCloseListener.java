/*
 * Stops the dialog's frame animation when a drawable exists, then reports the close tap as
 * onCancel on the recommend dialog's callback.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class RecommendCloseListener implements View.OnClickListener {
    final RecommendDialog dialog;

    RecommendCloseListener(final RecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        if (dialog.animationView.getAnimationDrawable() != null) {
            dialog.animationView.getAnimationDrawable().stop();
        }
        dialog.callback.onCancel(dialog);
    }
}
