/*
 * Builds the body of a confirm dialog for deleting an account: a title line, a message line and a
 * row with a cancel and a confirm button, styled from mipmap and string resources looked up by
 * name. Every size and margin is a fraction of the size array from BaseLinearLayout, so the layout
 * scales with it. Each button click goes through a private ClickListener that forwards the clicked
 * view to the CancelConfirmListener given to setListener.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.CancelConfirmListener;
import com.valtavo.msdk.login.callback.ClickListener;

public class DeleteAccountView extends BaseLinearLayout {
    /**
     * Receives onCancel or onConfirm with the clicked view; while it is null, button clicks are
     * ignored.
     */
    CancelConfirmListener listener;



    public DeleteAccountView(Context context) {
        super(context, LayoutRatios.RATIO_CONFIRM);
    }

    /**
     * Both forwarding listeners read the listener field at click time, so setListener can be
     * called after buildContent and still take effect.
     */
    private ClickListener cancelListener = new ClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onCancel(v);
        }
    };

    private ClickListener confirmListener = new ClickListener() {

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onConfirm(v);
        }
    };
    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);

        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_sw_sh"));

        TextView tvTitle = new TextView(context);
        tvTitle.setIncludeFontPadding(false);
        LayoutParams llParam0 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Vertical margins and text sizes scale with size[1]; for example size[1] = 516 gives a
        // top margin of (int)(516 × 0.2132) = 110 pixels.
        llParam0.topMargin = (int) (size[1] * 0.2132);
        tvTitle.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_is_delete")));
        tvTitle.setTextColor(Color.parseColor("#cc8b5d"));
        tvTitle.setGravity(Gravity.CENTER);
        // COMPLEX_UNIT_PX makes the scaled number a raw pixel size, with no density or font-scale
        // adjustment.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.0969));
        addView(tvTitle, llParam0);


        TextView tvTips = new TextView(context);
        tvTips.setIncludeFontPadding(false);
        LayoutParams llParam = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llParam.topMargin = (int) (size[1] * 0.0969);
        tvTips.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_acc_msg")));
        tvTips.setTextColor(Color.parseColor("#cc8b5d"));
        tvTips.setGravity(Gravity.CENTER);
        tvTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.0775));
        addView(tvTips, llParam);

        //容器
        LinearLayout llContainer = new LinearLayout(context);
        llContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The button row is a fixed box; with size[0] = 1000 it is 778 pixels wide, and the two
        // weighted buttons share what remains after the confirm button's 59-pixel left margin,
        // about 359 pixels each.
        LayoutParams llParam2 = new LayoutParams((int) (size[0] * 0.7784), (int) (size[1] * 0.2132));
        llParam2.topMargin = (int) (size[1] * 0.0969);
        addView(llContainer, llParam2);


        // Zero width with weight 1 on both buttons makes the row split its free width evenly
        // between them.
        LayoutParams llParamsA = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        llParamsA.weight = 1;
        ActionButton cancelBtn = new ActionButton(context);
        cancelBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_cancel")));

        cancelBtn.setTextColor(Color.parseColor("#fbfbfd"));

        cancelBtn.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_btn_cancel"));
        cancelBtn.setWidth((int)(size[0] * 0.3593));
        cancelBtn.setHeight((int)(size[0] * 0.2132));
        cancelBtn.setLetterSpacing(0.2f);
        cancelBtn.setListener(cancelListener);
        cancelBtn.build();
        llContainer.addView(cancelBtn, llParamsA);


        LayoutParams llParamsB = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        llParamsB.weight = 1;
        ActionButton confirmBtn = new ActionButton(context);
        confirmBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_qg_tips_confirm")));
        confirmBtn.setTextColor(Color.parseColor("#fbfbfd"));
        confirmBtn.setWidth((int)(size[0] * 0.3593));
        confirmBtn.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_btn_confirm"));
        confirmBtn.setLetterSpacing(0.2f);
        confirmBtn.setListener(confirmListener);
        confirmBtn.build();
        llParamsB.leftMargin = (int) (size[0] * 0.0599);
        llContainer.addView(confirmBtn, llParamsB);

        // Returns this same view, now filled with its children, so the caller can add it directly.
        return this;
    }

    public DeleteAccountView setListener(CancelConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
