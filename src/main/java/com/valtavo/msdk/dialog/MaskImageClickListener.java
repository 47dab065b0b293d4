/*
 * Reports a tap on the mask dialog's image as onConfirm on that dialog's callback, passing the
 * dialog itself.
 */
package com.valtavo.msdk.dialog;

import android.view.View;

class MaskImageClickListener implements View.OnClickListener {
    final ImageMaskDialog dialog;

    MaskImageClickListener(ImageMaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.callback.onConfirm(dialog);
    }
}
