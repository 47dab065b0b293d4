/*
 * Confirming the agreement dialog closes it and posts message 4004 to the supplied handler;
 * cancelling only closes it.
 */
package com.valtavo.msdk.account;

import android.content.DialogInterface;
import android.os.Handler;

import com.valtavo.msdk.callback.DialogCallback;

class AgreementListener implements DialogCallback {

  final Handler handler;
  final DialogManager owner;

  AgreementListener(DialogManager owner, Handler handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public void onConfirm(DialogInterface dialog) {
    dialog.dismiss();
    // A null handler is allowed; confirming then only dismisses.
    if (handler != null) {
      handler.sendEmptyMessage(4004);
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    dialog.dismiss();
  }
}
