package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.ShareResultListener;
import com.valtavo.msdk.account.AppUtils;

public class BindIdentityView extends BaseLinearLayout
{
	/**
	 * Assigned in buildContent and read by BindIdentityClickListener on submit.
	 */
	QgEditView nameEdit;
	QgEditView identityEdit;
	/**
	 * Null means a submit tap does nothing.
	 */
	ShareResultListener callback;
	/**
	 * Created with the view and attached to the confirm button in buildContent.
	 */
	private ClickListener submitListener = new BindIdentityClickListener(this);

	public BindIdentityView(Context context)
	{
		super(context, LayoutRatios.QG);
	}

	public BindIdentityView setCallback(ShareResultListener callback)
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
		titleBar.setShowService(true);
		// Cancel is turned off, so TitleBar builds no cancel area even though a cancel callback is
		// supplied.
		addView(titleBar.setTitle(this.context.getString(AppUtils.getResourceId(this.context, "string",
						"xp_title_bind_identity"))).setShowCancel(false).setShowService(true)
						.setCancelCallback(new BindIdentityCancelListener(this)).rebuild());
		TextView bindInfo = new TextView(this.context);
		bindInfo.setIncludeFontPadding(false);
		// The tip width is 0.6178 of size[0], the same as TitleBar's default width; for example,
		// size[0]=1000 gives 617px.
		LinearLayout.LayoutParams bindInfoParams = new LinearLayout.LayoutParams(
				(int) (this.size[0] * 0.6178), LinearLayout.LayoutParams.WRAP_CONTENT);
		bindInfoParams.topMargin = (int) (this.size[1] * 0.03444);
		bindInfo.setText(this.context.getString(AppUtils.getResourceId(this.context, "string",
				"xp_tip_bind_identity")));
		bindInfo.setTextColor(Color.parseColor("#C98555"));
		// Text size is in pixels, so size[1]=1000 gives 30px.
		bindInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[1] * 0.03));
		bindInfo.setTypeface(FontHolder.getNumberTypeface(this.context));
		addView(bindInfo, bindInfoParams);

		this.nameEdit = new QgEditView(this.context);
		QgEditView nameEditFinal = this.nameEdit.setLeftIcon(AppUtils.getResourceId(this.context, "mipmap",
				"xp_qg_icon_user"));
		nameEditFinal.setHint(this.context.getString(AppUtils.getResourceId(this.context, "string",
				"xp_hint_name"))).setPasswordMode(false).setTopMargin((int) (this.size[1] * 0.04504)).build();
		addView(this.nameEdit);
		this.identityEdit = new QgEditView(this.context);
		QgEditView identityEditFinal = this.identityEdit.setLeftIcon(AppUtils.getResourceId(this.context, "mipmap",
				"xp_qg_icon_ideneity"));
		identityEditFinal.setHint(this.context.getString(AppUtils.getResourceId(this.context, "string",
				"xp_hint_identity_card"))).setPasswordMode(false).setTopMargin((int) (this.size[1] * 0.04504)).build();
		addView(this.identityEdit);
		ActionButton submitButton = new ActionButton(this.context);
		submitButton.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_confirm")));
		// The margin is 0.06006 of size[1], 60px for size[1]=1000.
		submitButton.setMarginTop((int) (this.size[1] * 0.06006));
		submitButton.setListener(this.submitListener);
		addView(submitButton.build());
		return this;
	}
}
