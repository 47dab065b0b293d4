/*
 * Retry dialog callback; cancel does nothing and confirm branches on the owner's dialogMode.
 */
package com.valtavo.msdk.account;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

class RetryListener implements DialogCallback {

  final DialogManager owner;

  RetryListener(DialogManager owner) {
    this.owner = owner;
  }

  @Override
  public void onCancel(DialogInterface dialog) {

  }

  @Override
  public void onConfirm(DialogInterface dialog) {
    // Checked at click time: mode 0 closes the dialog; other modes leave it open and post 4008 to
    // retryHandler when set.
    if (owner.dialogMode == 0) {
      dialog.dismiss();
    } else {
      if (owner.retryHandler != null) {
        owner.retryHandler.sendEmptyMessage(4008);
      }
    }
  }
}
