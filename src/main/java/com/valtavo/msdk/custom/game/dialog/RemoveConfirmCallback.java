/*
 * Confirmation callback for removing a saved account: on confirm it reports the row's user to the
 * AccountListView listener through onRemove, unless that listener is null; cancelling changes
 * nothing.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

class RemoveConfirmCallback implements DialogCallback {
    final RemoveHistoryClickListener owner;

    RemoveConfirmCallback(RemoveHistoryClickListener clickListener) {
        this.owner = clickListener;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        if (this.owner.owner.listener != null) {
            this.owner.owner.listener.onRemove(this.owner.user);
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
