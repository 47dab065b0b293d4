/*
 * Confirm handler that dismisses the dialog and asks the game to restart through the registered
 * choose-SDK callback. With no callback registered, confirm only dismisses, and cancel does
 * nothing.
 */
package com.valtavo.msdk;

import android.content.DialogInterface;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.DialogCallback;

class RestartAppDialogListener implements DialogCallback {
    final XiPuSdkBase sdk;

    RestartAppDialogListener(XiPuSdkBase sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        dialog.dismiss();
        if (SdkSettings.getChooseSdkCallback() != null)
            SdkSettings.getChooseSdkCallback().onRestartApp();
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
