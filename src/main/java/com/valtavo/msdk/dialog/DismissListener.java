/*
 * Callback given to the simple dialog that RegisterActionListener opens: cancelling that dialog
 * shows the hidden GameViewDialog again, while confirming does nothing.
 */
package com.valtavo.msdk.dialog;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

class DismissListener implements DialogCallback {

    final RegisterActionListener owner;

    DismissListener(RegisterActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.dialog.show();
    }

    @Override
    public void onConfirm(DialogInterface dialog) {

    }
}
