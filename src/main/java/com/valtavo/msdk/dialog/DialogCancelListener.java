/*
 * Dismisses the web page dialog first, then reports the cancel to its callback with the dialog as
 * argument.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.login.callback.CancelListener;

/**
 * Cancel handler for WebPageDialog.
 */
class DialogCancelListener implements CancelListener {

    final WebPageDialog dialog;
    DialogCancelListener(WebPageDialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onCancel() {
        dialog.dismiss();
        dialog.callback.onCancel(dialog);
    }
}
