package com.valtavo.msdk.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;

import com.valtavo.msdk.callback.DialogCallback;

class CheckUpgradeListener implements DialogCallback {

  final DialogHost owner;
  final Activity activity;
  final Handler handler;

  CheckUpgradeListener(DialogHost owner, Activity activity, Handler handler) {
    this.owner = owner;
    this.activity = activity;
    this.handler = handler;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    ResourceUtil.openAppSettings(activity);
  }

  @Override
  public void onConfirm(DialogInterface dialog) {
    dialog.dismiss();
    DialogHost.getInstance().showProgressDialog(activity, false, 1000L);
    AccountService.getInstance().requestInitConfig(activity, handler);
  }
}
