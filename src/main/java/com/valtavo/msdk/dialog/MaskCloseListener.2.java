package com.valtavo.msdk.dialog;

import android.view.View;

/**
 * Reports the close button as a cancel, passing the owning dialog.
 */
class MaskCloseListener implements View.OnClickListener {
    final ImageMaskDialog dialog;

    MaskCloseListener(final ImageMaskDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callback.onCancel(dialog);
    }
}
