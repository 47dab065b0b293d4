/*
 * Dialog callback holding an activity and a handler. Confirming dismisses the dialog and passes
 * both to SdkSettings.requestPolicy. Cancelling opens the app's settings through
 * AppUtils.openAppSettings and does not dismiss the dialog here.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;

import com.valtavo.msdk.callback.DialogCallback;

class LoginDialogCallback implements DialogCallback {
    final DialogManager host;
    final Activity activity;
    final Handler handler;

    LoginDialogCallback(DialogManager host, Activity activity, Handler handler) {
        this.host = host;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onConfirm(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        SdkSettings.requestPolicy(this.activity, this.handler);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        AppUtils.openAppSettings(this.activity);
    }
}
