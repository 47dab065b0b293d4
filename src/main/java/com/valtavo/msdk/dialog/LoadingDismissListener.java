/*
 * Stops the LoadingDialog frame animation when the dialog is dismissed; the null check covers a
 * dismiss that happens before onCreate has built the animation.
 */
package com.valtavo.msdk.dialog;

import android.content.DialogInterface;

class LoadingDismissListener implements DialogInterface.OnDismissListener {
    final LoadingDialog dialog;

    LoadingDismissListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.dialog.animation != null) {
            this.dialog.animation.stop();
        }
    }
}
