package com.valtavo.msdk.dialog;

import com.valtavo.msdk.ui.login.callback.CloseListener;

/**
 * Close handler for MaskNavigateDialog.
 */
class MaskCloseListener implements CloseListener {

    final MaskNavigateDialog dialog;
    MaskCloseListener(MaskNavigateDialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onClose() {
        // Only dismisses. Nothing else is notified.
        dialog.dismiss();
    }
}
