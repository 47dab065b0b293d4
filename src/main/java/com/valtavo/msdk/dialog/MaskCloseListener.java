package com.valtavo.msdk.dialog;

import android.view.View;

import com.valtavo.msdk.login.callback.CloseListener;

/**
 * Close handler for MaskNavigateDialog.
 * For ImageMaskDialog it serves as the close button's click listener instead:
 * Reports the close button as a cancel, passing the owning dialog.
 */
class MaskCloseListener implements CloseListener, View.OnClickListener {

    final MaskNavigateDialog dialog;
    final ImageMaskDialog imageDialog;
    MaskCloseListener(MaskNavigateDialog dialog)
    {
        this.dialog = dialog;
        this.imageDialog = null;
    }

    MaskCloseListener(final ImageMaskDialog dialog) {
        this.dialog = null;
        this.imageDialog = dialog;
    }
    @Override
    public void onClose() {
        // Only dismisses. Nothing else is notified.
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        final ImageMaskDialog dialog = imageDialog;
        dialog.callback.onCancel(dialog);
    }
}
