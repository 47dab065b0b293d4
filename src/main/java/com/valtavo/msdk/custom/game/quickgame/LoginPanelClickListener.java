package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

/**
 * Forwards panel clicks to the login listener; ignored while it is null.
 */
class LoginPanelClickListener implements View.OnClickListener
{
	final AccountLoginView owner;

	LoginPanelClickListener(AccountLoginView view)
	{
		this.owner = view;
	}

	@Override
	public void onClick(View view)
	{
		if (this.owner.loginListener != null)
		{
			this.owner.loginListener.onRetry();
		}
	}
}
