/*
 * Confirm handler for deleting a password-list row. Confirming reports the row's user through the
 * list's onRemove, and cancelling does nothing.
 */
package com.valtavo.msdk.custom.view;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

/**
 * 密码列表点击回调
 *
 */
class PasswordListRemoveCallback implements DialogCallback {

	final PasswordListRemoveClickListener owner;

	PasswordListRemoveCallback(final PasswordListRemoveClickListener owner) {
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
