/*
 * Registration result handler for GameViewDialog: on success it passes the dialog to the caller's
 * confirm callback, if one is set, then dismisses it; failure does nothing.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.callback.SuccessFailureCallback;

class ActionResultListener implements SuccessFailureCallback {

    final RegisterActionListener owner;

    ActionResultListener(RegisterActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        if (owner.dialog.callback != null) {
            owner.dialog.callback.onConfirm(owner.dialog);
        }
        owner.dialog.dismiss();
    }

    @Override
    public void onFailure() {

    }
}
