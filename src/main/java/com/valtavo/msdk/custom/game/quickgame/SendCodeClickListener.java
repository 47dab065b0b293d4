package com.valtavo.msdk.custom.game.quickgame;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import base.lib.common.util.check.EmptyChecker;
import base.lib.core.util.message.SdkInitializer;
import com.valtavo.msdk.login.callback.PayListener;
import com.valtavo.msdk.login.callback.ViewClickListener;
import com.valtavo.msdk.account.AppUtils;

class SendCodeClickListener implements ViewClickListener
{
	final BindPhoneView owner;

	SendCodeClickListener(BindPhoneView view)
	{
		this.owner = view;
	}

	@Override
	public void onViewClick(View view)
	{
		Editable text = this.owner.phoneEdit.getEditView().getText();
		// Empty text stops here with its own toast, so isPhoneNumber only ever sees non-empty
		// input.
		if (TextUtils.isEmpty(text))
		{
			SdkInitializer.showToast(this.owner.context.getString(AppUtils.getResourceId(this.owner.context, "string", "xp_tip_phone_empty")));
			return;
		}
		if (!EmptyChecker.isPhoneNumber(this.owner.phoneEdit.getEditView().getText().toString()))
		{
			SdkInitializer.showToast(this.owner.context.getString(AppUtils.getResourceId(this.owner.context, "string", "xp_tip_phone_invalid")));
			return;
		}
		// Reached only after both checks pass; a null callback means nothing further happens.
		PayListener listener = this.owner.callback;
		if (listener != null)
		{
			listener.onError(this.owner.phoneEdit.getEdiText());
		}
	}
}
