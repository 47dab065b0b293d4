package com.valtavo.msdk.custom.game.quickgame;

import android.text.TextUtils;
import android.view.View;

import base.lib.core.util.message.SdkInitializer;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class OneKeyLoginClickListener implements View.OnClickListener
{
	final AccountLoginView owner;

	OneKeyLoginClickListener(AccountLoginView view)
	{
		this.owner = view;
	}

	@Override
	public void onClick(View view)
	{
		// A saved account that already has a password blocks the one-key flow
		if (SdkSettings.getUserList().size() > 0)
		{
			// Null entries are skipped. The first entry with a non-empty password shows the hint
			// and ends the tap, so onReset does not run.
			for (UserModel userModel : SdkSettings.getUserList())
			{
				if ((userModel != null) && (!TextUtils.isEmpty(userModel.getPassword())))
				{
					SdkInitializer.showToast(this.owner.context.getString(AppUtils.getResourceId(this.owner.context,
							"string","xp_one_key_hint")));
					return;
				}
			}
		}
		// Reached when the list is empty or every entry is null or has no password.
		if (this.owner.loginListener != null)
		{
			this.owner.loginListener.onReset();
		}
	}
}
