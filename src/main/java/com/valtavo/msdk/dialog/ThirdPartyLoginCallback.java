/*
 * Handles the result of the third-party login opened from LoginDialog. Confirm sends message 4066
 * to the SDK handler, the same message a successful password login sends. Cancel shows the login
 * dialog again.
 */
package com.valtavo.msdk.dialog;

import android.content.DialogInterface;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.callback.DialogCallback;

class ThirdPartyLoginCallback implements DialogCallback {
    final LoginDialog dialog;

    ThirdPartyLoginCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.dialog.show();
    }
}
