/*
 * Builds a small message dialog: a title bar, a scrollable message area and up to two buttons,
 * cancel then confirm. Each button is added only when its text is non-empty. Callers set the
 * title, message, button texts and gravity through chained setters before buildContent, which
 * reads them once; afterwards only updateMessage changes the visible text. A confirm tap goes
 * through TextConfirmListener to the DialogChoiceListener set here, while the cancel button gets a
 * BackCancelClickListener. The confirm getters give callers the built confirm view.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.FixedWidthScrollView;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.DialogChoiceListener;

public class TextDialog extends BaseLinearLayout {

	/**
	 * Read only by buildContent, so changing these after the build has no visible effect; a null
	 * or empty button text leaves that button out.
	 */
	private String title, message, confirmText, cancelText;
	/**
	 * Applied to the message text; defaults to centred and takes effect only if set before
	 * buildContent.
	 */
	private int gravity = Gravity.CENTER;
	DialogChoiceListener confirmListener;
	/**
	 * Filled by buildContent; messageView stays null before then, which is why updateMessage
	 * checks it.
	 */
	private TextView messageView, confirmView;
	private TextButtonView confirmWidget;
	public TextDialog(Context context) {
		super(context, LayoutRatios.SMALL_DIALOG);
	}

	public TextDialog setCancelText(String cancelText) {
		this.cancelText = cancelText;
		return this;
	}

	public TextDialog setConfirmText(String confirmText) {
		this.confirmText = confirmText;
		return this;
	}

	public TextDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	public TextDialog setTitleText(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Returns the plain confirm view if it was built, else the widget's background view, else null
	 * (when there is no confirm text or before the build).
	 */
	public View getConfirmBg(){
		if (confirmView != null) {
			return confirmView;
		}
		if(confirmWidget != null){
			return confirmWidget.getTextViewBg();
		}
		return null;
	}

	/**
	 * Uses the same fallback order as getConfirmBg but returns the text view.
	 */
	public TextView getConfirmTextView(){
		if(confirmView != null){
			return confirmView;
		}
		if(confirmWidget != null){
			return confirmWidget.getTextView();
		}
		return null;
	}

	/**
	 * Uses the same fallback order, except that the widget itself is returned as the clickable
	 * view rather than one of its parts.
	 */
	public View getConfirmTextViewClick(){
		if(confirmView != null){
			return confirmView;
		}
		if(confirmWidget != null){
			return confirmWidget;
		}
		return null;
	}

	public TextDialog setTextGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	@Override
	public LinearLayout buildContent() {
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_small_bg"));
		setOrientation(LinearLayout.VERTICAL);
		int width = size[0], height = size[1];
		int dW = width;
		int dH = height;
		if(SdkSettings.isGameFlag()){
			dW = size[0];
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dW, dH);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		setLayoutParams(params);
		TitleBarView titleBarView = new TitleBarView(context);
		// The title bar is shown without its cancel control, and the title sits 5% of the width
		// below the top, for example 50 px at a width of 1000.
		addView(titleBarView.setTitleTopMargin((int) (0.05 * dW)).setLayoutTopMargin(0).setBottomLineLeftMargin((int) (dW * 0.03)).setShowCancel(false).setTitle(title).build());
		// Content width is 82.6% of the dialog width: 826 px at a width of 1000.
		int realW = (int) (dW * 0.826);
		RelativeLayout msgLayout = new RelativeLayout(context);
		LinearLayout.LayoutParams msgLayoutParams = new LinearLayout.LayoutParams(realW, (int) (dH * 0.35));

		addView(msgLayout, msgLayoutParams);
		// The scroll view gets the same 35% height value as its box, which is 210 px at a height
		// of 600, so longer messages scroll inside it.
		ScrollView messageScrollView = new FixedWidthScrollView(context, (int) (dH * 0.35));
		messageScrollView.setPadding(0, 0, 0, 0);
		LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(realW, (int) (dH * 0.35));
		scrollParams.topMargin = (int) (dH * 0.05);
		// This is set on the box's params after addView, because that same params object stays
		// attached to the box; it is 60 px at a height of 600.
		msgLayoutParams.bottomMargin = (int) (dH * 0.1);
		messageScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		msgLayout.addView(messageScrollView, scrollParams);

		messageView = new TextView(context);
		messageView.setIncludeFontPadding(false);
		messageView.setGravity(gravity);
		messageView.setText(message);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.04));
		messageView.setTextColor(Color.parseColor("#333333"));
		messageScrollView.addView(messageView);
		// Extra line spacing of 2 px applies only when the game flag is on.
		if(SdkSettings.isGameFlag()){
			messageView.setLineSpacing(2, 1);
		}

		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams buttonParams;
		// A lone confirm button spans the full row
		if(TextUtils.isEmpty(cancelText) && !TextUtils.isEmpty(confirmText)) {
			buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}else{
			buttonParams = new LinearLayout.LayoutParams(realW, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		buttonParams.bottomMargin = (int) (dH * 0.0915);
		addView(buttonLayout, buttonParams);

		if(!TextUtils.isEmpty(cancelText)) {
			TextView cancelView = new TextView(context);
			cancelView.setPadding(0, 0, 0, 0);
			cancelView.setIncludeFontPadding(false);
			cancelView.setGravity(Gravity.CENTER);
			cancelView.setText(cancelText);
			cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
			cancelView.setTextColor(Color.WHITE);
			cancelView.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_refuse_btn_bg"));
			// Cancel and confirm each get zero width and weight 1, so together they split the row
			// equally.
			LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, (int) (dH * 0.12));
			cancelParams.weight = 1;
			buttonLayout.addView(cancelView, cancelParams);
			cancelView.setOnClickListener(new BackCancelClickListener(this));
		}

		if(!TextUtils.isEmpty(confirmText)) {
			confirmView = new TextView(context);
			confirmView.setPadding(0, 0, 0, 0);
			confirmView.setIncludeFontPadding(false);
			confirmView.setGravity(Gravity.CENTER);
			confirmView.setText(confirmText);
			confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
			confirmView.setTextColor(Color.WHITE);
			confirmView.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
			LinearLayout.LayoutParams confirmParams;
			if(!TextUtils.isEmpty(cancelText)) {
				confirmParams = new LinearLayout.LayoutParams(0, (int) (dH * 0.12));
				confirmParams.weight = 1;
				// When both buttons are shown, confirm also gets a 7.78% left gap, which is 77 px
				// at a width of 1000.
				confirmParams.leftMargin = (int) (width * 0.0778);
			}else{
				// With no cancel button, confirm is realW wide and offset by 9% of the width: 826
				// px wide at a 90 px offset for a width of 1000.
				confirmParams = new LinearLayout.LayoutParams(realW, (int) (dH * 0.12));
				confirmParams.leftMargin = (int) (width * 0.09);
			}
			buttonLayout.addView(confirmView, confirmParams);
			confirmView.setOnClickListener(new TextConfirmListener(this));
		}
		return this;
	}

	public TextDialog setConfirmListener(DialogChoiceListener confirmListener) {
		this.confirmListener = confirmListener;
		return this;
	}

	/**
	 * Changes the shown text only after buildContent; it does nothing before then and never
	 * updates the stored message.
	 */
	public void updateMessage(String message){
		if(messageView != null){
			messageView.setText(message);
		}
	}
}
