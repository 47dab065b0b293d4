package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

import java.util.Iterator;

class SavedUserListener implements AccountCallback
{
	final AccountLoginView owner;

	SavedUserListener(AccountLoginView view)
	{
		this.owner = view;
	}

	@Override
	public void onRemove(UserModel user)
	{
		// Drop every saved account with the same openid, then persist the list
		Iterator<UserModel> users = SdkSettings.getUserList().iterator();
		// Removal goes through the iterator so the list can shrink during the loop; each entry's
		// openid must be non-null for the equals call.
		while (users.hasNext())
		{
			UserModel currentUser = users.next();
			if (currentUser.getOpenid().equals(user.getOpenid()))
			{
				users.remove();
			}
		}
		// Saves once after all removals, then refreshes so the view matches the saved list.
		SdkSettings.persistUserList2(AppUtils.currentActivity);
		this.owner.refreshAccountFields();
	}

	@Override
	public void onSelect(UserModel user)
	{
		this.owner.usernameView.getEditView().setText(user.getUsername());
		this.owner.passwordView.getEditView().setText(user.getPassword());
		// Hides the popup and clears the dropdown icon's selected state together.
		this.owner.accountPopupLayout.setVisibility(View.GONE);
		this.owner.usernameView.setRightIconSelected(false);
	}
}
