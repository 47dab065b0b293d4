package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

/**
 * Forwards the secondary click to the login listener, if one is set.
 */
class LoginSecondaryClickListener implements ClickListener
{
	final AccountLoginView owner;

	LoginSecondaryClickListener(AccountLoginView view)
	{
		this.owner = view;
	}

	@Override
	public void onClick(View view)
	{
		if (this.owner.loginListener != null)
		{
			this.owner.loginListener.onHide();
		}
	}
}
