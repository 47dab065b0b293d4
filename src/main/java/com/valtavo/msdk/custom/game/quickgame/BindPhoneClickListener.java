package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.PayListener;

class BindPhoneClickListener implements ClickListener
{
	final BindPhoneView owner;

	BindPhoneClickListener(BindPhoneView view)
	{
		this.owner = view;
	}

	@Override
	public void onClick(View view)
	{
		// Read at tap time, so a null callback means the tap is ignored.
		PayListener listener = this.owner.callback;
		if (listener != null)
		{
			listener.onPay(view, this.owner.phoneEdit.getEdiText(), this.owner.authCodeEdit.getEdiText(), this.owner.passwordEdit.getEdiText());
		}
	}
}
