package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.callback.ClickCallback;
import com.valtavo.msdk.account.AppUtils;

class LoginTitleClickListener implements ClickCallback
{
	final AccountLoginView owner;

	LoginTitleClickListener(AccountLoginView view)
	{
		this.owner = view;
	}

	@Override
	public void onClick(View view)
	{
		// shouldPrompt is checked first, and onShow runs only when it returns true and a listener
		// is also set.
		if ((AppUtils.shouldPrompt()) && (this.owner.loginListener != null))
		{
			this.owner.loginListener.onShow();
		}
	}
}
