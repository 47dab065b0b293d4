/*
 * Given to the simple dialog by AccountDialog.loginWithAccount. Cancel shows the hidden account
 * dialog again, pushing it onto DialogStack once more; confirm leaves it hidden.
 */
package com.valtavo.msdk.dialog;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

class ReopenCallback implements DialogCallback {
    final AccountDialog dialog;
    ReopenCallback(AccountDialog dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onCancel(DialogInterface dlg) {
        dialog.show();
    }

    @Override
    public void onConfirm(DialogInterface dlg) {

    }
}
