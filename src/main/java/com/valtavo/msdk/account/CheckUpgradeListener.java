/*
 * Callback for the upgrade-check dialog. Confirming closes the dialog, shows a progress dialog
 * through the shared DialogManager, and asks AccountService to request the init config with the
 * stored handler. Cancelling opens the app's settings screen.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;

import com.valtavo.msdk.callback.DialogCallback;

class CheckUpgradeListener implements DialogCallback {

  final DialogManager owner;
  final Activity activity;
  final Handler handler;

  CheckUpgradeListener(DialogManager owner, Activity activity, Handler handler) {
    this.owner = owner;
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Unlike onConfirm, this leaves the dialog open.
    AppUtils.openAppSettings(activity);
  }

  @Override
  public void onConfirm(DialogInterface dialog) {
    dialog.dismiss();
    DialogManager.getInstance().showProgressDialog(activity, false, 1000L);
    AccountService.getInstance().requestInitConfig(activity, handler);
  }
}
