/*
 * Builds a vertical phone-binding form, sized by the base class from LayoutRatios.RATIO_B, and
 * routes its three clickable controls to one InputListener. buildContent stacks a top strip, a
 * title, a divider, a tip, the phone input, a divider, a row pairing the code input with a
 * send-code text, another divider, a confirm button and a skip text. The package-private callback
 * and both input fields are read by SendCodeClickListener, BindConfirmClickListener and
 * BindJumpClickListener at click time, so the callback may be attached before or after the build.
 * The getters return null until buildContent has run.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.EditAndImgLayout;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.InputListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class BindPhonePanel extends BaseLinearLayout {


    /**
     * Package-private so the click listeners can read it; while it is null, clicks on send-code,
     * confirm and skip do nothing.
     */
    InputListener callback;

    /**
     * Read by the send-code and confirm listeners to fetch the typed phone number; assigned only
     * in buildContent.
     */
    EditAndImgLayout phoneEdit;
    EditAndImgLayout authCodeEdit;

    private TextView sendCode;

    private TextView jumpView;
    private TextButtonView confirmButton;


    public BindPhonePanel(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    public EditAndImgLayout getAuthCodeEdit() {
        return authCodeEdit;
    }

    public EditAndImgLayout getPhoneEdit() {
        return phoneEdit;
    }

    public TextView getSendCode() {
        return sendCode;
    }


    /**
     * Only stores the listener and returns this for chaining; because the listeners look it up on
     * every click, replacing it later takes effect at once.
     */
    public BindPhonePanel setCallback(InputListener callback) {
        this.callback = callback;
        return this;
    }


    @Override
    public LinearLayout buildContent() {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_round_bg_white"));
        this.setOrientation(LinearLayout.VERTICAL);


        // Fixed size from the base class, centered when the parent is a RelativeLayout; size[0] is
        // used as the width and size[1] as the height throughout.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams( this.size[0], this.size[1]);
        para.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(para);

        int width = this.size[0];
        int height = this.size[1];

        View topView = new View(context);
        topView.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_bg_login_top_view"));
        addView(topView, new LinearLayout.LayoutParams(width, (int) (height * 0.040)));

        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_bind_phone_title")));
        titleView.setIncludeFontPadding(false);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(width * 0.045));
        titleView.setTextColor(Color.parseColor("#666666"));
        addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (height * 0.186)));

        View topView2 = new View(context);
        topView2.setBackgroundColor(Color.parseColor("#e3e3e3"));
        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(width, 1);
        param4.bottomMargin = (int)(height*0.044);
        addView(topView2, param4);


        // Shared width and height of the form rows, 83% and 14% of the panel; for example, an
        // 800x600 panel gives rows 664 px wide and 84 px tall.
        int lineW = (int) (width * 0.83);
        int lineH = (int) (height * 0.14);

        TextView tip = new TextView(context);
        tip.setIncludeFontPadding(false);
        tip.setLineSpacing(ScreenUtil.dpToPx(context,2.0f),1.0f);
        tip.setGravity(Gravity.CENTER_VERTICAL);

        tip.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_tip_nobind")));
        tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(width * 0.036));
        tip.setTextColor(Color.parseColor("#666666"));
        addView(tip, new RelativeLayout.LayoutParams(lineW, ViewGroup.LayoutParams.WRAP_CONTENT));

        phoneEdit = new EditAndImgLayout(this.context);
        LinearLayout.LayoutParams para2 = new LinearLayout.LayoutParams(lineW, lineH);
        phoneEdit.setHeight(lineH)
                .setWidth(width)
                .setLeftIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_red_phone"))
                .setHint(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_hint_phone")))
                .setClearable(true)
                .rebuild();
        addView(phoneEdit, para2);

        View topView3 = new View(context);
        topView3.setBackgroundColor(Color.parseColor("#e3e3e3"));
        addView(topView3, new RelativeLayout.LayoutParams(lineW, 1));

        LinearLayout horLayout = new LinearLayout(this.context);
        horLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(horLayout, new LinearLayout.LayoutParams(lineW, lineH));

        authCodeEdit = new EditAndImgLayout(this.context);
        // Zero width with weight 1 lets the code input take whatever row width the wrap-content
        // send-code text leaves.
        LinearLayout.LayoutParams para3 = new LinearLayout.LayoutParams(0, lineH);
        para3.weight = 1;
        authCodeEdit.setLeftIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_auth_code"))
                .setHint(context.getString(AppUtils.getResourceId(this.context, "string", "xp_hint_code")))
                .setClearable(true)
                .setHeight(lineH)
                .setWidth(width)
                .rebuild();

        horLayout.addView(authCodeEdit, para3);

        sendCode = new TextView(context);
        sendCode.setIncludeFontPadding(false);
        sendCode.setGravity(Gravity.CENTER);
        sendCode.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_send_verify_code")));
        sendCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(width * 0.042));
        sendCode.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, lineH);
        // The gap on both sides of the send-code text is 1.5% of the panel width, for example 12
        // px at 800 px.
        param1.leftMargin = param1.rightMargin = (int) (width * 0.015);
        horLayout.addView(sendCode, param1);
        // A click passes only the phone text to onMessage; the code field is not read here.
        sendCode.setOnClickListener(new SendCodeClickListener(this));

        View topView4 = new View(context);
        topView4.setBackgroundColor(Color.parseColor("#e3e3e3"));
        addView(topView4, new LinearLayout.LayoutParams(lineW, 1));


        confirmButton = new TextButtonView(this.context);
        confirmButton.setWidth(width)
                .setHeight(height)
                .setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_space_confirm")))
                .rebuild();

        // The button fills the panel width in a slot 18% of the panel height tall, with a 6.7% gap
        // above it, while the button itself is built against the whole panel size.
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.18));
        buttonParam.topMargin = (int) (height * 0.067);
        addView(confirmButton, buttonParam);
        // A click hands the view and both input texts to onInput.
        confirmButton.setOnClickListener(new BindConfirmClickListener(this));


        //仅跳过
        jumpView = new TextView(context);
        jumpView.setPadding(0,0,0,0);
        jumpView.setIncludeFontPadding(false);
        jumpView.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_bind_jump")));
        jumpView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(width * 0.042));
        jumpView.setTextColor(Color.parseColor("#df3435"));
        jumpView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams jumpParam = new LinearLayout.LayoutParams(lineW, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(jumpView, jumpParam);
        // A click calls onStart without reading either input.
        jumpView.setOnClickListener(new BindJumpClickListener(this));

        return this;
    }


}
