/*
 * Builds a small confirmation dialog with a title, one message line, and a cancel and a confirm
 * button side by side. The confirm button goes to ConfirmClickListener, which forwards to the
 * DialogChoiceListener stored by setConfirmListener, and the cancel button goes to
 * ExitCancelClickListener. Widths and text sizes are fractions of size[0] and heights are
 * fractions of size[1], so the dialog scales with its base size.
 */
package com.valtavo.msdk.custom.game.account;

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
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.DialogChoiceListener;

public class ExitConfirmView extends BaseLinearLayout {
    /**
     * Package-private so ConfirmClickListener can read it; while it is null, confirm clicks are
     * ignored.
     */
    DialogChoiceListener confirmListener;
    /**
     * Empty by default, which makes buildContent show the default resource message.
     */
    private String hintText = "";

    public ExitConfirmView(Context context) {
        super(context, LayoutRatios.RATIO_H);
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_small_bg"));
        // The title bar here has no bottom part, and its title area is 53% of size[0] wide and
        // 14.6% of size[1] tall.
        addView(new TitleBar(context).setTitleWidth((int) (size[0] * 0.53)).setTitleHeight((int) (size[1] * 0.146)).setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_tip"))).setShowBottom(false).rebuild());
        TextView tv = new TextView(context);
        tv.setIncludeFontPadding(false);
        LinearLayout.LayoutParams tv_p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same 24.2% of size[1] gap sits above the message and above the button row.
        tv_p.topMargin = (int) (size[1] * 0.242);
        tv.setTypeface(FontHolder.getTitleTypeface(context));
        // A non-empty hintText is shown; otherwise the text comes from the string resource.
        tv.setText(!TextUtils.isEmpty(hintText) ? hintText : context.getString(AppUtils.getResourceId(context, "string", "xp_cq_is_exit")));
        tv.setTextColor(Color.parseColor("#ffd5a5"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.047));
        addView(tv, tv_p);

        // button
        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 80% of size[0] wide and 17% of size[1] tall, and both buttons fill its
        // height.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int) (size[0] * 0.8), (int) (size[1] * 0.17));
        p.topMargin = (int) (size[1] * 0.242);
        addView(buttonLayout, p);
        RelativeLayout no = new RelativeLayout(context);
        no.setOnClickListener(new ExitCancelClickListener(this));
        no.setGravity(Gravity.CENTER);
        // Each button is 35.7% of size[0] wide, so size[0] = 1000 gives 357 px.
        LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams((int) (size[0] * 0.357), ViewGroup.LayoutParams.MATCH_PARENT);
        no.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_no_agree"));
        no.addView(new TextBuilder(context).setShadow(false).setStroke(true).setBold(true).setTextSize((int) (size[0] * 0.055)).setStrokeWidth(6).setTypeface(FontHolder.getTitleTypeface(context)).setText(context.getString(AppUtils.getResourceId(context, "string", "xp_kg_cancel"))).build());
        buttonLayout.addView(no, noParams);
        RelativeLayout yes = new RelativeLayout(context);
        yes.setOnClickListener(new ConfirmClickListener(this));
        yes.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams yesParams = new LinearLayout.LayoutParams((int) (size[0] * 0.357), ViewGroup.LayoutParams.MATCH_PARENT);
        // The confirm button's left margin forms the gap between the two buttons.
        yesParams.leftMargin = (int) (size[0] * 0.099);
        yes.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_agree"));
        yes.addView(new TextBuilder(context).setShadow(false).setStroke(true).setBold(true).setTextSize((int) (size[0] * 0.055)).setStrokeWidth(6).setTypeface(FontHolder.getTitleTypeface(context)).setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm"))).build());
        buttonLayout.addView(yes, yesParams);
        return this;
    }

    /**
     * Returns this for chaining; because the click listener reads the field on each click, it can
     * be set after building.
     */
    public ExitConfirmView setConfirmListener(DialogChoiceListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
