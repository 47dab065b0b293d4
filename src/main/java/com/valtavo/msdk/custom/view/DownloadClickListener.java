/*
 * Click handler for the dialog's download button: it calls the dialog's callback with
 * onConfirm(null), and skips the call when no callback was given.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

class DownloadClickListener implements View.OnClickListener{

    final DownloadDialogView dialog;
    DownloadClickListener(DownloadDialogView dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null){
            dialog.callback.onConfirm(null);
        }
    }
}
