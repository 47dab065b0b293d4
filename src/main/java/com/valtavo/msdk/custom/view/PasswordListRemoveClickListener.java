/*
 * Handles a tap on a password row's delete area by logging it and opening a quick dialog on the
 * list's context. The callback gets this listener so it can reach both the list's callback and the
 * row's user.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.model.UserModel;

import base.lib.core.util.log.Logger;

/**
 * 密码列表删除点击
 *
 */
class PasswordListRemoveClickListener implements View.OnClickListener {

	final PasswordListView owner;

	final UserModel model;

	PasswordListRemoveClickListener(final PasswordListView owner,
			final UserModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		Logger.log(AppUtils.TAG, "mRemoveLayout");
		// A dialog opens first, and onRemove fires only if it is confirmed.
		DialogManager.getInstance().showQuickDialog(owner.context,
				new PasswordListRemoveCallback(this));
	}
}
