/*
 * Builds a phone-binding panel entirely in code. From top to bottom it holds a title bar, a tip
 * line, a phone input, a row pairing a code input with a send-code button, a confirm button and a
 * skip link. Every width, height, margin and text size is a fraction of the inherited size array,
 * so the whole panel scales with it. The three click listeners each receive this view itself; the
 * inputs and the InputListener are package-private fields, and some are also exposed through
 * getters.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.InputListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class BindPhoneView extends BaseLinearLayout {

    /**
     * phoneInput, codeInput and sendCodeView are assigned only inside buildContent, so getA, getP
     * and getSendCode return null if called before it runs.
     */
    CqEditView phoneInput;
    CqEditView codeInput;
    private TextView sendCodeView;
    /**
     * Null until setCallback is called; this class never invokes it, only hands itself to the
     * listeners.
     */
    InputListener callback;

    public BindPhoneView(Context context) {
        // Passes LayoutRatios.BIND_PHONE to the base class; every dimension in buildContent is a
        // fraction of the inherited size array.
        super(context, LayoutRatios.BIND_PHONE);
    }

    public CqEditView getA() {
        return codeInput;
    }

    public CqEditView getP() {
        return phoneInput;
    }

    public TextView getSendCode() {
        return this.sendCodeView;
    }

    /**
     * Returns this for chaining after the constructor; nothing here checks for null.
     */
    public BindPhoneView setCallback(InputListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg"));

        // 标题栏
        addView(new TitleBar(context).setShowBottom(false).setShowBack(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_bind_phone_title"))).build());

        TextView tipView = new TextView(context);
        tipView.setIncludeFontPadding(false);
        tipView.setLineSpacing(ScreenUtil.dpToPx(context, 2.0F), 1.0F);
        tipView.setGravity(Gravity.CENTER_VERTICAL);
        tipView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_nobind")));
        // Text size is in raw pixels scaled from size[0]: with size[0] = 1000 it is 30 px, and the
        // int cast truncates, so 1234 gives 37 px.
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.03));
        tipView.setTextColor(Color.parseColor("#ffd5a5"));
        tipView.setTypeface(FontHolder.getTitleTypeface(context));
        // The tip line is 65% of size[0] wide, the same width as the verification row below, so
        // the two line up.
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams((int) (size[0] * 0.65),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = (int) (size[1] * 0.072);
        addView(tipView, tipParams);

        // 输入框
        CqEditView phoneBuilder = new CqEditView(context)
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_p"));
        // The top margin goes through the builder's setTopMargin, so the addView below passes no
        // LayoutParams of its own.
        phoneInput = (CqEditView) phoneBuilder
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone")))
                .setClearable(false)
                .setTopMargin((int) (size[1] * 0.060)).build();
        addView(phoneInput);

        // A horizontal row holding the code input and the send-code button; its height, 12% of
        // size[1], matches both children's heights.
        LinearLayout verifyLayout = new LinearLayout(context);
        verifyLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams verifyParams = new LinearLayout.LayoutParams((int) (size[0] * 0.65),
                (int) (size[1] * 0.12));
        verifyParams.topMargin = (int) (size[1] * 0.044);
        addView(verifyLayout, verifyParams);

        CqEditView codeBuilder = new CqEditView(context)
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"));
        codeInput = (CqEditView) codeBuilder
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code")))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_m"))
                .setClearable(false).build();
        // Zero width with weight 1 makes the code input take whatever the button and its margin
        // leave. With size[0] = 1000 the row is 650 px and the button takes 228 px plus a 23 px
        // margin, leaving 399 px.
        LinearLayout.LayoutParams codeInputParams = new LinearLayout.LayoutParams(0, (int) (size[1] * 0.12));
        codeInputParams.weight = 1.0F;
        verifyLayout.addView(codeInput, codeInputParams);
        // Focus moves to the code field only if the phone field already holds text at this point;
        // otherwise focus is left as it is.
        if (!TextUtils.isEmpty(phoneInput.getEditView().getText())) {
            codeInput.getEditView().requestFocus();
        }

        sendCodeView = new TextView(context);
        sendCodeView.setIncludeFontPadding(false);
        sendCodeView.setGravity(Gravity.CENTER);
        sendCodeView.setBackgroundResource(AppUtils.getResourceId(context, "mipmap",
                "xp_cq_bg_auth"));
        sendCodeView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_send_verify_code"))); // 发送
        sendCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        sendCodeView.setTextColor(Color.parseColor("#201f1e"));
        LinearLayout.LayoutParams authParams = new LinearLayout.LayoutParams((int) (size[0] * 0.228),
                (int) (size[1] * 0.12));
        authParams.leftMargin = (int) (size[0] * 0.023);
        verifyLayout.addView(sendCodeView, authParams);
        // Send-code clicks go to PhoneSubmitListener, which gets the whole view rather than a
        // single field.
        sendCodeView.setOnClickListener(new PhoneSubmitListener(this));

        RelativeLayout sureLayout = new RelativeLayout(context);
        sureLayout.setGravity(Gravity.CENTER);
        // The confirm button is 35% of size[0] wide and 20% of size[1] tall; the RelativeLayout
        // gravity centres its label.
        LinearLayout.LayoutParams sureWrapParams = new LinearLayout.LayoutParams((int) (size[0] * 0.35), (int) (size[1] * 0.20));
        sureWrapParams.topMargin = (int) (size[1] * 0.05);
        sureLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap",
                "xp_cq_bg_but"));
        TextBuilder sureTextBuilder = new TextBuilder(context).setBold(false).setStroke(true).setShadow(true)
                .setTextSize((int) (size[0] * 0.036)).setStrokeWidth(6).setTypeface(FontHolder.getTitleTypeface(context));
        sureLayout.addView(sureTextBuilder.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm"))).build());
        addView(sureLayout, sureWrapParams);
        // Confirm clicks go to InputConfirmListener, which is also given this view.
        sureLayout.setOnClickListener(new InputConfirmListener(this));

        RelativeLayout cancelLayout = new RelativeLayout(context);
        cancelLayout.setGravity(Gravity.CENTER);
        // The skip link has no background and no top margin, so it sits directly under the confirm
        // button as plain text.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams((int) (size[0] * 0.35), (int) (size[1] * 0.075));
        TextBuilder cancelTextBuilder = new TextBuilder(context).setBold(false).setStroke(true).setShadow(true)
                .setTextSize((int) (size[0] * 0.032)).setStrokeWidth(6).setTypeface(FontHolder.getTitleTypeface(context));
        cancelLayout.addView(cancelTextBuilder.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_bind_jump"))).build());
        // Skip clicks go to ActionClickListener with this view.
        cancelLayout.setOnClickListener(new ActionClickListener(this));
        addView(cancelLayout, cancelParams);

        // Returns this view itself, now filled, as the content layout.
        return this;
    }

}
