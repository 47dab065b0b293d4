/*
 * Serves as the success/failure callback for real-name verification: on success it dismisses the
 * NavigateDialog reached through its ShareClickListener, then passes that dialog to its callback's
 * onConfirm. Failure does nothing.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.callback.SuccessFailureCallback;

class DismissOnSuccessListener implements SuccessFailureCallback {
    final ShareClickListener owner;

    DismissOnSuccessListener(ShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        this.owner.owner.dismiss();
        this.owner.owner.callback.onConfirm(this.owner.owner);
    }

    @Override
    public void onFailure() {

    }
}
