/*
 * DialogCallback tied to a LoginNavigateDialog: confirming posts message 4066 to the XiPuSDK
 * handler, while cancelling shows the login dialog again so the user returns to it.
 */
package com.valtavo.msdk.dialog;

import android.content.DialogInterface;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.callback.DialogCallback;

class DialogCancelCallback implements DialogCallback {

    final LoginNavigateDialog dialog;

    DialogCancelCallback(final LoginNavigateDialog loginDialog) {
        dialog = loginDialog;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialog.show();
    }
}
