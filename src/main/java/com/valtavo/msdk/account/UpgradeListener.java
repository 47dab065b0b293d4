/*
 * Upgrade dialog callback: confirming opens the model's download URL in whatever app handles an
 * ACTION_VIEW intent for it, leaving the dialog itself open; cancelling does nothing.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.model.UpgradeModel;

class UpgradeListener implements DialogCallback {

  final UpgradeModel model;
  final Activity activity;
  final DialogManager owner;

  UpgradeListener(DialogManager owner, UpgradeModel model, Activity activity) {
    this.owner = owner;
    this.model = model;
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {

  }

  @Override
  public void onConfirm(DialogInterface dialog) {
    Uri uri = Uri.parse(model.getDownloadUrl());
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setData(uri);
    // startActivity throws ActivityNotFoundException if no installed app handles the URI.
    activity.startActivity(intent);
  }
}
