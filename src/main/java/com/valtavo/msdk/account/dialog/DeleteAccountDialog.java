/*
 * Builds, in code, a two-button prompt: a title, a message and a row with cancel and confirm
 * buttons, all sized from the shorter screen edge. buildContent lays out the views and attaches
 * DeleteCancelClickListener and DeleteConfirmClickListener. Those classes read the listener field
 * only when a button is tapped, so setListener may be called before or after buildContent. Taps do
 * nothing while the listener is null.
 */
package com.valtavo.msdk.account.dialog;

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
import com.valtavo.msdk.login.callback.CancelConfirmListener;
import com.valtavo.startobj.util.device.ScreenUtil;

/**
 * 删除账号提示信息的dialog
 */
public class DeleteAccountDialog extends BaseLinearLayout {
    /**
     * Package-private so the two delete click listener classes in this package can read it at tap
     * time; null means taps are ignored.
     */
    CancelConfirmListener listener;
    public DeleteAccountDialog(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    @Override
    public LinearLayout buildContent() {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        this.setOrientation(LinearLayout.VERTICAL);
        // size comes from the base class; these values feed only params0, which the later
        // setLayoutParams call replaces.
        int layoutWidth = size[0];
        int layoutHeight = size[1];
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
        params0.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(params0);

        //屏幕尺寸
        int sw = ScreenUtil.getScreenWidth(context);
        int sh = ScreenUtil.getScreenHeight(context);
        int width;
        int height;
        int btnWidth;
        int btnHeight;
        // Uses the shorter screen edge so the panel keeps the same proportions in portrait and
        // landscape; equal edges take the else branch with the same value. Example: 1080 by 1920
        // portrait gives width 961, height 786, btnWidth 852 and btnHeight 388.
        if (sh > sw) { // 竖屏
            width = (int) (sw * 0.89);
            height = (int) (sw * 0.728);
            btnWidth = (int) (sw * 0.789);
            btnHeight = (int) (sw * 0.36);
        } else {
            width = (int) (sh * 0.89);
            height = (int) (sh * 0.728);
            btnWidth = (int) (sh * 0.789);
            btnHeight = (int) (sh * 0.36);
        }
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Replaces params0, so the panel ends up btnWidth by btnHeight, centred by the
        // RelativeLayout rule.
        this.setLayoutParams(params1);

        TextView title = new TextView(context);
        title.setPadding(0, 0, 0, 0);
        title.setIncludeFontPadding(false);
        title.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_is_delete")));
        // Text sizes are raw pixels cast to int; with width 961 the title is 40 px and the message
        // below is (int)(961*0.036)=34 px.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
        title.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = (int) (height * 0.087);
        this.addView(title, params2);

        TextView content = new TextView(context);
        content.setPadding(0, 0, 0, 0);
        content.setIncludeFontPadding(false);
        content.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_acc_msg")));
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.036));
        content.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params3.topMargin = (int) (height * 0.036);
        this.addView(content, params3);

        // With btnHeight 388 the row is 77 px high and (int)(852*0.66)=562 px wide; both buttons
        // reuse this height.
        int btnLineHeight = (int) (btnHeight * 0.2);
        LinearLayout btnLine = new LinearLayout(context);
        btnLine.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams btnLineParams = new LinearLayout.LayoutParams(
                (int) (btnWidth * 0.66), btnLineHeight);
        btnLineParams.topMargin = (int) (height * 0.076);
        this.addView(btnLine, btnLineParams);

        TextView cancel = new TextView(context);
        cancel.setPadding(0, 0, 0, 0);
        cancel.setIncludeFontPadding(false);
        cancel.setGravity(Gravity.CENTER);
        cancel.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_cancel")));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
        cancel.setTextColor(Color.parseColor("#df3435"));
        cancel.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_policy_bg_no"));


        // Zero width with weight 1 on both buttons splits the row's width, after submit's left
        // margin, equally between them.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, btnLineHeight);
        cancelParams.weight = 1;
        btnLine.addView(cancel, cancelParams);
        cancel.setOnClickListener(new DeleteCancelClickListener(this));

        TextView submit = new TextView(context);
        submit.setPadding(0, 0, 0, 0);
        submit.setIncludeFontPadding(false);
        submit.setGravity(Gravity.CENTER);
        submit.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_confirm")));
        submit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
        submit.setTextColor(Color.parseColor("#FFFFFF"));
        submit.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_policy_bg_yes"));

        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(0, btnLineHeight);
        // With width 961 this margin is 96 px.
        submitParams.leftMargin = (int) (width * 0.1);
        submitParams.weight = 1;
        btnLine.addView(submit, submitParams);
        submit.setOnClickListener(new DeleteConfirmClickListener(this));

        return this;
    }

    /**
     * Returns this for chaining; a new listener takes effect on the next tap because the click
     * classes read the field then.
     */
    public DeleteAccountDialog setListener(CancelConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
