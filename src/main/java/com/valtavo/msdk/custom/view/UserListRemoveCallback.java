/*
 * Confirm handler for deleting a user-list row. On confirm it reports the row's user through the
 * list's onRemove, reading the callback at that moment. Cancel leaves the list untouched.
 */
package com.valtavo.msdk.custom.view;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

/**
 * 侦听点击回调
 */
class UserListRemoveCallback implements DialogCallback {

    final UserListRemoveClickListener owner;

    UserListRemoveCallback(final UserListRemoveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(DialogInterface dialog) {
        if (owner.owner.listener != null) {
            owner.owner.listener.onRemove(owner.model);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

}
