/*
 * Builds the exit-confirmation dialog body: one prompt line above a row with a cancel and a
 * confirm button, sized as fractions of the size array from BaseLinearLayout. The prompt shows
 * content when it is non-empty and otherwise the xp_is_exit string resource. Button clicks go
 * through ExitCancelListener and ExitConfirmListener, which read the package-visible listener
 * field at click time and forward to its onCancel or onConfirm.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.DialogChoiceListener;

public class ExitView extends BaseLinearLayout {
    /**
     * Package-visible so the two click helper classes can reach it; while it is null, button
     * clicks do nothing.
     */
    DialogChoiceListener listener;
    /**
     * An empty or null value makes buildContent fall back to the xp_is_exit string resource.
     */
    private String content = "";



    public ExitView(Context context) {
        super(context, LayoutRatios.RATIO_CONFIRM);
    }



    /**
     * Each helper holds this view and looks up listener on every click, so setListener may come
     * after buildContent.
     */
    private ClickListener cancelListener = new ExitCancelListener(this);

    private ClickListener confirmListener = new ExitConfirmListener(this);


    @Override
    public LinearLayout buildContent() {

        applyCenterLayout(this);

        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_sw_sh"));

        TextView tvTitle = new TextView(context);
        tvTitle.setIncludeFontPadding(false);
        LayoutParams llParam0 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // With size[1] = 516 the single prompt line gets a top margin of (int)(516 × 0.3101) = 160
        // pixels.
        llParam0.topMargin = (int) (size[1] * 0.3101);
        tvTitle.setGravity(Gravity.CENTER);
        String text = !TextUtils.isEmpty(content) ? content:context.getString(AppUtils.getResourceId(context, "string", "xp_is_exit"));
        tvTitle.setText(text);
        tvTitle.setTextColor(Color.parseColor("#C98555"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.0969));
        addView(tvTitle, llParam0);

        //底部按钮
        LinearLayout llContainer = new LinearLayout(context);
        llContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Fixed-size row; both buttons have zero width and weight 1, so they split whatever width
        // is left after the confirm button's left margin of size[0] × 0.0599.
        LayoutParams llParamsTop = new LayoutParams((int) (size[0] * 0.7784), (int) (size[1] * 0.2132));
        llParamsTop.topMargin = (int) (size[1] * 0.1744);
        addView(llContainer, llParamsTop);

        LayoutParams llParamsCancel = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        llParamsCancel.weight = 1;
        ActionButton cancelBtn = new ActionButton(context);
        cancelBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_cancel")));
        cancelBtn.setTextColor(Color.parseColor("#fbfbfd"));
        cancelBtn.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_btn_cancel"));
        cancelBtn.setWidth((int)(size[0] * 0.3593));
        cancelBtn.setHeight((int)(size[0] * 0.2132));
        cancelBtn.setLetterSpacing(0.2f);
        cancelBtn.setListener(cancelListener);
        cancelBtn.build();
        llContainer.addView(cancelBtn, llParamsCancel);

        LayoutParams llParamsConfirm = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        llParamsConfirm.weight = 1;
        ActionButton confirmBtn = new ActionButton(context);
        confirmBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_qg_tips_confirm")));
        confirmBtn.setTextColor(Color.parseColor("#fbfbfd"));
        confirmBtn.setWidth((int)(size[0] * 0.3593));
        confirmBtn.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_btn_confirm"));
        confirmBtn.setLetterSpacing(0.2f);
        confirmBtn.setListener(confirmListener);
        confirmBtn.build();
        llParamsConfirm.leftMargin = (int) (size[0] * 0.0599);
        llContainer.addView(confirmBtn, llParamsConfirm);

        return this;
    }
    public ExitView setListener(DialogChoiceListener listener) {
        this.listener = listener;
        return this;
    }

}
