/*
 * Builds a small exit-confirmation panel: a prompt line above a row holding a cancel button and a
 * confirm button, all sized from the base class's size array. buildContent sizes this layout
 * itself, centres it in its parent, then adds the views in order. A confirm tap goes through
 * ExitConfirmListener to whatever DialogChoiceListener was passed to setConfirmListener. The
 * listener is read only at click time, so setConfirmListener works whether called before or after
 * buildContent.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.DialogChoiceListener;

public class ExitDialog extends BaseLinearLayout {

	private int width, height;
	private String message = "";
	/**
	 * Package-private so ExitConfirmListener can read it at click time; while null, confirm taps
	 * do nothing.
	 */
	DialogChoiceListener confirmListener;
	public ExitDialog(Context context) {
		super(context, LayoutRatios.SMALL_DIALOG);
	}

	@Override
	public LinearLayout buildContent() {
		setGravity(Gravity.CENTER_HORIZONTAL);
		setOrientation(LinearLayout.VERTICAL);
		// The panel keeps the full width but only 70% of the given height; for example, size
		// {1000, 600} gives a 1000 x 420 panel.
		width = size[0];
		height = (int) (size[1] * 0.7);
		// These are RelativeLayout params, so CENTER_IN_PARENT centres the panel only inside a
		// RelativeLayout parent.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		setLayoutParams(params);
		setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_small_bg"));

		TextView tipsView = new TextView(context);
		tipsView.setIncludeFontPadding(false);
		LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The prompt sits 30% down the reduced height, which is 126 px in the example, and its
		// text size is 4.6% of the width, or 46 px.
		tipsParams.topMargin = (int) (height * 0.3);
		tipsView.setTypeface(FontHolder.getTitleTypeface(context));
		// Falls back to the default exit question when no message is set
		tipsView.setText(!TextUtils.isEmpty(message) ? message : context.getString(AppUtils.getResourceId(context, "string", "xp_cq_is_exit")));
		tipsView.setTextColor(Color.BLACK);
		tipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.046));
		addView(tipsView, tipsParams);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// The button row is 80% of the width and 17% of the original, unreduced height: 800 x 102
		// in the example, placed 60 px below the prompt.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width * 0.8), (int) (size[1] * 0.17));
		layoutParams.topMargin = (int) (size[1] * 0.1);
		addView(layout, layoutParams);

		RelativeLayout cancel = new RelativeLayout(context);
		cancel.setOnClickListener(new DialogCancelClickListener(this));
		cancel.setGravity(Gravity.CENTER);
		// Each button is 35.7% of the width (357 px in the example) and fills the row's height.
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams((int) (width * 0.357), ViewGroup.LayoutParams.MATCH_PARENT);
		cancel.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_refuse_btn_bg"));

		TextView cancelTv = new TextView(context);
		cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.0346));
		cancelTv.setTextColor(Color.WHITE);
		cancelTv.setGravity(Gravity.CENTER);
		cancelTv.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_cancel")));
		cancel.addView(cancelTv);
		layout.addView(cancel, cancelParams);

		RelativeLayout confirm = new RelativeLayout(context);
		confirm.setOnClickListener(new ExitConfirmListener(this));
		confirm.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams((int) (width * 0.357), ViewGroup.LayoutParams.MATCH_PARENT);
		// Only the confirm button has a left margin, 9.9% of the width (99 px), and this margin
		// spaces the pair apart.
		confirmParams.leftMargin = (int) (width * 0.099);
		confirm.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));

		TextView confirmTv = new TextView(context);
		confirmTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.0346));
		confirmTv.setTextColor(Color.WHITE);
		confirmTv.setGravity(Gravity.CENTER);
		confirmTv.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")));
		confirm.addView(confirmTv);
		layout.addView(confirm, confirmParams);

		return this;
	}

	public ExitDialog setConfirmListener(DialogChoiceListener confirmListener) {
		this.confirmListener = confirmListener;
		return this;
	}
}
