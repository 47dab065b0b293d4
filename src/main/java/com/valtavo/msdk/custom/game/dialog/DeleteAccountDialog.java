/*
 * Builds a panel that asks the user to confirm deleting an account: a title, a message and a row
 * with cancel and confirm buttons. Every size is a fraction of size[0], which comes from
 * BaseLinearLayout with RATIO_U. buildContent lays out the views and returns this. The confirm
 * button goes through DeleteConfirmClickListener to confirmListener.onConfirm, and the cancel
 * button goes through DeleteCancelClickListener. The listener field is read on each click, so
 * setConfirmListener works before or after buildContent.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.CancelConfirmListener;

public class DeleteAccountDialog extends BaseLinearLayout {


    /**
     * Package-visible so the click listener classes can read it; while it is null, a confirm click
     * is ignored.
     */
    CancelConfirmListener confirmListener;

    public DeleteAccountDialog(Context context) {
        super(context, LayoutRatios.RATIO_U);

    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(LinearLayout.VERTICAL);

        // These are RelativeLayout params, so the size, the centering rule and the top margin take
        // effect inside a RelativeLayout parent. With size[0] 500 the top margin is 70.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        layoutParams.topMargin = (int) (size[0] * 0.14);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_small_bg"));

        TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams titleLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParam.topMargin = (int) (size[0] * 0.146);
        textView.setGravity(Gravity.CENTER);
        textView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_is_delete")));
        textView.setTextColor(Color.BLACK);
        // Pixel units make the text scale with the panel instead of the system font scale; with
        // size[0] 500 this is 23px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.046));
        addView(textView, titleLayoutParam);

        TextView descriptionText = new TextView(context);
        descriptionText.setIncludeFontPadding(false);
        LinearLayout.LayoutParams msgLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgLayoutParam.topMargin = (int) (size[0] * 0.046);
        descriptionText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_acc_msg")));
        descriptionText.setTextColor(Color.parseColor("#333333"));
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.036));
        descriptionText.setGravity(Gravity.CENTER);
        addView(descriptionText, msgLayoutParam);


        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // With size[0] 500 the button row is 300 by 40.
        LinearLayout.LayoutParams buttonRelativeLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.6), (int) (size[0] * 0.08));
        buttonRelativeLayoutParams.topMargin = (int) (size[0] * 0.08);
        addView(buttonLayout, buttonRelativeLayoutParams);


        TextView cancelTextView = new TextView(context);
        cancelTextView.setPadding(0, 0, 0, 0);
        cancelTextView.setIncludeFontPadding(false);
        cancelTextView.setGravity(Gravity.CENTER);
        cancelTextView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_cancel")));
        cancelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
        cancelTextView.setTextColor(Color.WHITE);
        cancelTextView.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_refuse_btn_bg"));
        // Zero width with weight 1 makes both buttons split the row's leftover width equally. With
        // size[0] 500 the row is 300 wide and the gap is 75, so each button is 112.
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0, (int) (size[0] * 0.08));
        buttonLayoutParams.weight = 1;
        buttonLayout.addView(cancelTextView, buttonLayoutParams);
        cancelTextView.setOnClickListener(new DeleteCancelClickListener(this));


        TextView confirmTextView = new TextView(context);
        confirmTextView.setPadding(0, 0, 0, 0);
        confirmTextView.setIncludeFontPadding(false);
        confirmTextView.setGravity(Gravity.CENTER);
        confirmTextView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_confirm")));
        confirmTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
        confirmTextView.setTextColor(Color.WHITE);
        confirmTextView.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
        LinearLayout.LayoutParams buttonLayoutParams2 = new LinearLayout.LayoutParams(0, (int) (size[0] * 0.08));
        buttonLayoutParams2.weight = 1;
        // This margin is the gap between the two buttons.
        buttonLayoutParams2.leftMargin = (int) (size[0] * 0.15);
        buttonLayout.addView(confirmTextView, buttonLayoutParams2);
        confirmTextView.setOnClickListener(new DeleteConfirmClickListener(this));
        return this;
    }

    public DeleteAccountDialog setConfirmListener(CancelConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
