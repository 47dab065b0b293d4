/*
 * Builds, in code, a vertical form panel sized from the inherited size array. It holds a top
 * strip, a title bar with a cancel control, a tip line, and phone, code and password inputs
 * separated by one-pixel lines, with a send-code text beside the code input and a confirm button
 * below. Title-bar cancel calls the listener's onCancel, the send-code text calls onError with the
 * phone text, and confirm calls onPay with the view and all three inputs' text. The inputs are
 * package-private so the listener classes can read them at tap time, and they stay null until
 * buildContent runs.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.EditAndImgLayout;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PayListener;

public class LoginDialog extends BaseLinearLayout {
    /**
     * These fields stay null until buildContent; the click listener classes in this package read
     * them directly.
     */
    EditAndImgLayout phoneEdit;
    EditAndImgLayout authCodeEdit;
    EditAndImgLayout passwordEdit;
    private TextView sendCodeView;
    private TextView tipsView;
    /**
     * Receives every tap from this panel; when it is null, all taps are ignored.
     */
    PayListener listener;


    public LoginDialog(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    /**
     * Returns null if buildContent has not run yet.
     */
    public EditAndImgLayout getAuthCodeEdit() {
        return authCodeEdit;
    }

    public EditAndImgLayout getPhoneEdit() {
        return phoneEdit;
    }

    /**
     * Gives callers the send-code text view, which is also null before buildContent.
     */
    public TextView getSendCode() {
        return sendCodeView;
    }

    public LoginDialog setListener(PayListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setBackgroundResource(AppUtils.getResourceId(context, "drawable","xp_round_bg_white"));
        this.setOrientation(LinearLayout.VERTICAL);
        // Fixes the panel at size[0] by size[1], centred by the RelativeLayout rule; every
        // dimension below is a fraction of these two values.
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(size[0], size[1]);
        params0.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(params0);

        int width = size[0];
        int height = size[1];

        View topView = new View(context);
        topView.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        // With size {800, 600} the strip is (int)(600*0.04)=24 px high.
        int topHeight = (int) (height * 0.04);
        this.addView(topView, new LinearLayout.LayoutParams(width, topHeight));

        TitleBarView titleBar = new TitleBarView(context);
        this.addView(titleBar.setShowCancel(true).setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_forget_password")))
                .setWidth(width).setHeight(height).setCancelCallback(new LoginCancelListener(this)).build());

        // With size {800, 600}, each input row is 664 px wide and 84 px high.
        int itemWidth = (int) (width * 0.83);
        int itemHeight = (int) (height * 0.14);

        tipsView = new TextView(context);
        tipsView.setIncludeFontPadding(false);
        tipsView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_forget_pwd_tips")));
        tipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.026));
        tipsView.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams pTParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        pTParams.topMargin = (int) (height * 0.026);
        this.addView(tipsView, pTParams);

        phoneEdit = new EditAndImgLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        phoneEdit.setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_red_phone"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone"))).setClearable(true)
                .setHeight(itemHeight).setWidth(width).rebuild();
        this.addView(phoneEdit, params1);

        View lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#e3e3e3"));
        // One-pixel divider the width of an input row; the same pattern follows the code row and
        // the password row.
        this.addView(lineView, new RelativeLayout.LayoutParams(itemWidth, 1));

        LinearLayout containerLayout1 = new LinearLayout(context);
        containerLayout1.setOrientation(LinearLayout.HORIZONTAL);


        // Horizontal row that holds the code input and the send-code text, sized like the other
        // input rows.
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        this.addView(containerLayout1, params5);

        authCodeEdit = new EditAndImgLayout(context);
        // Zero width with weight 1 gives the code input whatever itemWidth leaves after the
        // send-code text's wrapped width and its two margins.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, itemHeight);
        params2.weight = 1;
        authCodeEdit.setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_auth_code"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code"))).setHeight(itemHeight)
                .setWidth(width).rebuild();
        containerLayout1.addView(authCodeEdit, params2);

        sendCodeView = new TextView(context);
        sendCodeView.setIncludeFontPadding(false);
        sendCodeView.setGravity(Gravity.CENTER);
        sendCodeView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_send_verify_code")));
        sendCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
        sendCodeView.setTextColor(Color.parseColor("#666666"));
        LinearLayout.LayoutParams p3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        // Each margin is (int)(width*0.015), which is 12 px when width is 800.
        p3.leftMargin = p3.rightMargin = (int) (width * 0.015);
        containerLayout1.addView(sendCodeView, p3);
        sendCodeView.setOnClickListener(new ResetPasswordSendCodeClickListener(this));

        View lineView1 = new View(context);
        lineView1.setBackgroundColor(Color.parseColor("#e3e3e3"));
        this.addView(lineView1, new RelativeLayout.LayoutParams(itemWidth,1));

        passwordEdit = new EditAndImgLayout(context);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        passwordEdit.setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_paw"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone_pwd"))).setClearable(true)
                .setHeight(itemHeight).setWidth(width).rebuild();
        this.addView(passwordEdit, params6);

        View lineView2 = new View(context);
        lineView2.setBackgroundColor(Color.parseColor("#e3e3e3"));
        this.addView(lineView2, new RelativeLayout.LayoutParams(itemWidth,1));

        TextButtonView confirmButton = new TextButtonView(context);
        confirmButton.setWidth(width).setHeight(height)
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_space_confirm"))).rebuild();
        // Fills the panel's width; with height 600 the button is 108 px high after a 42 px top
        // margin.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (height * 0.18));
        params4.topMargin = (int) (height * 0.07);
        this.addView(confirmButton, params4);
        confirmButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));
        return this;
    }

    /**
     * Empties each input that exists; before buildContent every field is null and nothing happens.
     */
    public void clearInputs() {
        if (phoneEdit != null) {
            phoneEdit.setEditText("");
        }
        if (authCodeEdit != null) {
            authCodeEdit.setEditText("");
        }
        if (passwordEdit != null) {
            passwordEdit.setEditText("");
        }
    }
}
