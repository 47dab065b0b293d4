package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.DismissListener;

/**
 * Forwards cancel to the login listener; while it is null, cancel has no effect.
 */
class LoginCancelListener implements DismissListener
{
	final AccountLoginView owner;

	LoginCancelListener(AccountLoginView view)
	{
		this.owner = view;
	}

	@Override
	public void onCancel()
	{
		if (this.owner.loginListener != null)
		{
			this.owner.loginListener.onCancel();
		}
	}
}
