/*
 * Reports a tap on a password row as onSelect with that row's user, or does nothing when the list
 * has no callback.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

import com.valtavo.msdk.model.UserModel;

/**
 * 单行点击
 *
 */
class PasswordRowClickListener implements View.OnClickListener {

	final PasswordListView owner;

	final UserModel model;

	PasswordRowClickListener(final PasswordListView owner,
			final UserModel user) {
		this.owner = owner;
		this.model = user;
	}

	@Override
	public void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onSelect(model);
		}
	}
}
