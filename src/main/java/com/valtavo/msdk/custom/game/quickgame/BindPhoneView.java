package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PayListener;
import com.valtavo.msdk.account.AppUtils;

public class BindPhoneView extends BaseLinearLayout
{
	QgEditView phoneEdit;
	QgEditView authCodeEdit;
	QgEditView passwordEdit;
	/**
	 * Shared by both click listeners; when it is null, their taps reach no callback.
	 */
	PayListener callback;

	public BindPhoneView(Context context)
	{
		super(context, LayoutRatios.QG);
	}

	/**
	 * Returns null before buildContent has run; the same holds for getPhoneEdit.
	 */
	public QgEditView getAuthCodeEdit()
	{
		return this.authCodeEdit;
	}

	public QgEditView getPhoneEdit()
	{
		return this.phoneEdit;
	}

	public BindPhoneView setCallback(PayListener callback)
	{
		this.callback = callback;
		return this;
	}

	@Override
	public LinearLayout buildContent()
	{
		applyCenterLayout(this);
		setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_qg_bg"));
		TitleBar titleBar = new TitleBar(context);
		titleBar.setShowCancel(true).setShowService(true);
		addView(titleBar.setTitle(this.context.getString(AppUtils.getResourceId(this.context, "string",
				"xp_forget_password"))).setCancelCallback(new CancelListenerAdapter(this)).rebuild());
		QgEditView phoneInput = new QgEditView(this.context).setLeftIcon(AppUtils.getResourceId
				(this.context,
				"mipmap", "xp_qg_icon_sj"));
		this.phoneEdit = (QgEditView) phoneInput.setHint(this.context.getString(AppUtils.getResourceId(this.context, "string",
				"xp_hint_phone"))).setTopMargin((int) (this.size[1] * 0.06)).build();
		addView(this.phoneEdit);
		QgEditView codeInput = new QgEditView(this.context).setLeftIcon(AppUtils.getResourceId
				(this.context, "mipmap", "xp_qg_icon_yz"));
		// The right-hand text sits beside the code input at 0.036 of size[0], which is 36px for
		// size[0]=1000.
		QgEditView codeInputWithButton = codeInput.setRightText(this.context.getString(AppUtils.getResourceId(this.context
				, "string", "xp_sendcode"))).setRightTextSize((int) (this.size[0] * 0.036)).setRightTextColor(Color.parseColor("#C98555"));
		this.authCodeEdit = (QgEditView) codeInputWithButton.setHint(this.context.getString(AppUtils.getResourceId(this.context, "string",
				"xp_hint_code"))).setTopMargin((int) (this.size[1] * 0.04954)).setRightIconListener(new SendCodeClickListener(this)).build();
		this.authCodeEdit.setGravity(Gravity.CENTER);
		addView(this.authCodeEdit);
		QgEditView passwordInput = new QgEditView(this.context).setLeftIcon(AppUtils.getResourceId
				(this.context, "mipmap", "xp_qg_icon_p"));
		this.passwordEdit = (QgEditView) passwordInput.setHint(this.context.getString(AppUtils.getResourceId(this.context, "string",
				"xp_hint_phone_pwd"))).setTopMargin((int) (this.size[1] * 0.04954)).build();
		addView(this.passwordEdit);
		ActionButton payButton = new ActionButton(this.context);
		payButton.setMarginTop((int) (this.size[1] * 0.05255));
		payButton.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_bind_phone")));
		payButton.setListener(new BindPhoneClickListener(this));
		addView(payButton.build());

		return this;
	}

	/**
	 * Empties each field that has been built; before buildContent all three fields are null and
	 * nothing changes.
	 */
	public void clearInputs()
	{
		QgEditView phoneEditView = this.phoneEdit;
		if (phoneEditView != null)
		{
			phoneEditView.setEditText("");
		}
		QgEditView authCodeEditView = this.authCodeEdit;
		if (authCodeEditView != null)
		{
			authCodeEditView.setEditText("");
		}
		QgEditView passwordEditView = this.passwordEdit;
		if (passwordEditView != null)
		{
			passwordEditView.setEditText("");
		}
	}
}
