/*
 * Passes the title bar's cancel from the owning AccountLoginLayout to the listener's onCancel; the
 * cancel is dropped while no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import com.valtavo.msdk.callback.CancelCallback;

class CancelCallbackAdapter implements CancelCallback {
    final AccountLoginLayout owner;

    CancelCallbackAdapter(AccountLoginLayout view) {
        owner = view;
    }

    @Override
    public void onCancel() {
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
