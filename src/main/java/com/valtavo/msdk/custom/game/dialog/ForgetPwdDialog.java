/*
 * Builds the forgot-password form: a title bar, a tip line, a phone field, a row pairing an
 * auth-code field with a send-code button, a new-password field and a confirm button. All sizes
 * come from the base class's size array, mostly from its width. Every user action goes to a single
 * PayListener. The title bar's cancel reaches onCancel, send-code reaches onError with the phone
 * text, and confirm reaches onPay with all three field texts. Each action travels through a small
 * listener class that reads this dialog's package-private fields when clicked.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PayListener;

public class ForgetPwdDialog extends BaseLinearLayout {

	private TextView tipsView, sendCodeView;
	/**
	 * Package-private so the click listeners can read the field texts; the fields stay null until
	 * buildContent runs, so the getters and clearEdits called earlier see null.
	 */
	JhEditView phoneEdit, authCodeEdit, passwordEdit;
	/**
	 * Shared by all three listener classes of this dialog; while it is null, every tap is ignored.
	 */
	PayListener listener;

	public ForgetPwdDialog(Context context) {
		super(context, LayoutRatios.BIG_DIALOG);
	}

	public JhEditView getAuthCodeEdit() {
		return authCodeEdit;
	}

	public JhEditView getPhoneEdit() {
		return phoneEdit;
	}

	public TextView getSendCode() {
		return sendCodeView;
	}

	public ForgetPwdDialog setListener(PayListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public LinearLayout buildContent() {
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
		setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		setLayoutParams(params);
		int width = size[0], height = size[1];
		TitleBarView titleBarView = new TitleBarView(context);
		// The title bar is built with setShowService(true), and its cancel is routed through
		// ForgetPwdCancelListener to the listener's onCancel.
		addView(titleBarView.setShowService(true).setIconName("xp_jh_forget_pwd_title_bg").setCancelCallback(new ForgetPwdCancelListener(this)).build());

		// Height of the auth-code field, 8.6% of the width; this matches the row's height so the
		// field fills it, for example 86 px at a width of 1000.
		int realW = (int) (width * 0.086);
		tipsView = new TextView(context);
		tipsView.setIncludeFontPadding(false);
		tipsView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_forget_pwd_tips")));
		tipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.026));
		tipsView.setTextColor(Color.parseColor("#666666"));
		LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams((int) (width * 0.68), LinearLayout.LayoutParams.WRAP_CONTENT);
		tipsParams.topMargin = (int) (height * 0.026);
		addView(tipsView, tipsParams);

		phoneEdit = (JhEditView) new JhEditView(context).setIconWidth((int) (size[0] * 0.106)).setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg")).setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_phone_bg")).setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone"))).setShowClearButton(false).setTopMargin((int) (size[0] * 0.026)).build();
		addView(phoneEdit);

		// Row holding the auth code input and the send-code button
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// The row carries the input background, so the auth-code field inside it is built without
		// one of its own.
		layout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.68), (int) (size[0] * 0.086));
		layoutParams.topMargin = (int) (size[0] * 0.02);
		addView(layout, layoutParams);

		authCodeEdit = (JhEditView) new JhEditView(context).setIconWidth((int) (size[0] * 0.106)).setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code"))).setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_phone_code_bg")).setShowClearButton(false).build();
		// A zero width with weight 1 gives the field whatever space the send-code button and its
		// margins leave: 680 - 228 - 23 - 15 = 414 px at a width of 1000.
		LinearLayout.LayoutParams authParams = new LinearLayout.LayoutParams(0, realW);
		authParams.weight = 1;
		layout.addView(authCodeEdit, authParams);

		sendCodeView = new TextView(context);
		sendCodeView.setIncludeFontPadding(false);
		sendCodeView.setGravity(Gravity.CENTER);
		sendCodeView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_send_verify_code")));
		sendCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.032));
		sendCodeView.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams((int) (size[0] * 0.228), (int) (size[0] * 0.086));
		sendParams.leftMargin = (int) (size[0] * 0.023);
		sendParams.rightMargin = (int) (width * 0.015);
		layout.addView(sendCodeView, sendParams);
		// SendCodeListener passes only the phone text to the listener; getSendCode returns this
		// same view.
		sendCodeView.setOnClickListener(new SendCodeListener(this));

		passwordEdit = (JhEditView) new JhEditView(context).setIconWidth((int) (size[0] * 0.106)).setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg")).setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_forget_pwd_bg")).setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone_pwd"))).setShowClearButton(false).setTopMargin((int) (size[0] * 0.02)).build();
		addView(passwordEdit);

		TextView confirm = new TextView(context);
		confirm.setTextColor(Color.WHITE);
		confirm.setGravity(Gravity.CENTER);
		confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
		confirm.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
		confirm.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_space_confirm")));
		LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams((int) (width * 0.68), (int) (width * 0.073));
		confirmParams.topMargin = (int) (width * 0.04);
		// The confirm listener reads the three fields at tap time, so it always sends their
		// current contents.
		confirm.setOnClickListener(new ForgetPwdConfirmListener(this));
		addView(confirm, confirmParams);

		return this;
	}

	/**
	 * The null checks let this run before buildContent without failing; after the build, it
	 * empties all three fields.
	 */
	public void clearEdits() {
		if(phoneEdit != null) {
			phoneEdit.setEditText("");
		}
		if(authCodeEdit != null) {
			authCodeEdit.setEditText("");
		}
		if(passwordEdit != null) {
			passwordEdit.setEditText("");
		}
	}
}
