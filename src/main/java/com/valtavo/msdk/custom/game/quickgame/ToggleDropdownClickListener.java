package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ViewClickListener;

class ToggleDropdownClickListener implements ViewClickListener
{
	final AccountLoginView owner;

	ToggleDropdownClickListener(AccountLoginView view)
	{
		this.owner = view;
	}

	@Override
	public void onViewClick(View view)
	{
		// A null popup leaves the tap with no effect; otherwise the visibility is read and flipped
		// in the same call.
		if (this.owner.accountPopupLayout != null)
		{
			// A visible popup becomes GONE and any other state becomes VISIBLE.
			this.owner.accountPopupLayout.setVisibility(this.owner.accountPopupLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}
}
