/*
 * Builds, in code, a two-button prompt: a centred title over a row of cancel and confirm buttons
 * whose labels use the same string resources as the delete panel. Panel width comes from the
 * shorter screen edge, while text sizes and vertical margins come from the inherited size array.
 * Taps reach the listener's onCancel or onConfirm through ExitCancelClickListener and
 * ExitConfirmClickListener, which read the listener at tap time and skip a null one.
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
import com.valtavo.msdk.login.callback.DialogChoiceListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class ExitDialog extends BaseLinearLayout {

    /**
     * Package-private so the exit click listener classes can read it; it may stay null, and taps
     * then do nothing.
     */
    DialogChoiceListener listener;
    public ExitDialog(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    @Override
    public LinearLayout buildContent() {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setBackgroundResource(AppUtils.getResourceId(context, "drawable","xp_round_bg_white"));
        this.setOrientation(LinearLayout.VERTICAL);
        //屏幕尺寸
        int sw = ScreenUtil.getScreenWidth(context);
        int sh = ScreenUtil.getScreenHeight(context);
        int width;
        int height;
        // The shorter edge drives both values; 1080 by 1920 portrait gives width
        // (int)(1080*0.789)=852 and height (int)(1080*0.36)=388.
        if (sh > sw) { // 竖屏
            width = (int) (sw * 0.789);
            height = (int) (sw * 0.36);
        } else {
            width = (int) (sh * 0.789);
            height = (int) (sh * 0.36);
        }
        // Height is WRAP_CONTENT, so the panel grows to fit the title, the button row and their
        // margins; height only sizes the button row.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(params1);
        // With width 852 and height 388, contentWidth is 562 and btnLineHeight is 77; the title
        // and the button row share contentWidth.
        int contentWidth = (int) (width * 0.66);
        int btnLineHeight = (int) (height * 0.2);

        TextView title = new TextView(context);
        title.setIncludeFontPadding(false);
        title.setGravity(Gravity.CENTER);
        title.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_is_exit")));
        // Unlike width and height above, text sizes and margins scale with the inherited size
        // array.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.045));
        title.setTextColor(Color.parseColor("#333333"));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(contentWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = (int) (size[1] * 0.1465);
        params2.bottomMargin = (int) (size[1] * 0.0989);
        this.addView(title, params2);

        LinearLayout btnLine = new LinearLayout(context);
        btnLine.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams btnLineParams = new LinearLayout.LayoutParams(contentWidth, btnLineHeight);
        btnLineParams.bottomMargin = (int) (size[1] * 0.0989);
        this.addView(btnLine, btnLineParams);

        TextView cancel = new TextView(context);
        cancel.setPadding(0, 0, 0, 0);
        cancel.setIncludeFontPadding(false);
        cancel.setGravity(Gravity.CENTER);
        cancel.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_cancel")));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.042));
        cancel.setTextColor(Color.parseColor("#df3435"));
        cancel.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_policy_bg_no"));


        // Zero width plus equal weights lets cancel and submit split the row in half, after
        // submit's left margin.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, btnLineHeight);
        cancelParams.weight = 1;
        btnLine.addView(cancel, cancelParams);
        cancel.setOnClickListener(new ExitCancelClickListener(this));

        TextView submit = new TextView(context);
        submit.setPadding(0, 0, 0, 0);
        submit.setIncludeFontPadding(false);
        submit.setGravity(Gravity.CENTER);
        submit.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_confirm")));
        submit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.042));
        submit.setTextColor(Color.parseColor("#FFFFFF"));
        submit.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_policy_bg_yes"));

        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(0, btnLineHeight);
        submitParams.leftMargin = (int) (size[0] * 0.1);
        submitParams.weight = 1;
        btnLine.addView(submit, submitParams);
        submit.setOnClickListener(new ExitConfirmClickListener(this));

        return this;
    }

    /**
     * Returns this for chaining; it can be set after buildContent because the click classes read
     * the field on each tap.
     */
    public ExitDialog setListener(DialogChoiceListener listener) {
        this.listener = listener;
        return this;
    }
}
