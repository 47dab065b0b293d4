package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.ShareResultListener;

class BindIdentityClickListener implements ClickListener
{
	final BindIdentityView owner;

	BindIdentityClickListener(BindIdentityView view)
	{
		this.owner = view;
	}

	@Override
	public void onClick(View view)
	{
		// The callback is read at tap time, so one set after building still applies, and null
		// leaves the tap ignored.
		ShareResultListener listener = this.owner.callback;
		if (listener != null)
		{
			listener.onShareResult(view, this.owner.nameEdit.getEdiText(), this.owner.identityEdit.getEdiText());
		}
	}
}
