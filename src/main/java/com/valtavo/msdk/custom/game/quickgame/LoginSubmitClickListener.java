package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

/**
 * Passes the raw username and password text to onAction without checking it.
 */
class LoginSubmitClickListener implements ClickListener
{
	final AccountLoginView owner;

	LoginSubmitClickListener(AccountLoginView view)
	{
		this.owner = view;
	}

	@Override
	public void onClick(View view)
	{
		if (this.owner.loginListener != null)
		{
			this.owner.loginListener.onAction(view, this.owner.usernameView.getEditView().getText().toString(),
					this.owner.passwordView.getEditView().getText().toString());
		}
	}
}
