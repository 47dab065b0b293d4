/*
 * Lays out a form with a title bar that has a close button, then phone, code and password fields
 * and a submit ActionButton. Each control reports through a small listener class that reads
 * submitListener when triggered. The close button goes to onCancel, the send-code text goes to
 * onError after the phone check, and the button goes to onPay with all three field texts.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PayListener;

public class ResetPasswordView extends BaseLinearLayout {
    /**
     * Shared by all three listener classes and read at event time, so it can be set after the
     * content is built.
     */
    PayListener submitListener;
    MrEditView authCodeEdit;
    MrEditView phoneEdit;
    MrEditView passwordEdit;

    public ResetPasswordView(Context context) {
        super(context, LayoutRatios.PANEL);
    }

    /**
     * This getter and getPhoneEdit return null until buildContent has run.
     */
    public MrEditView getAuthCodeEdit() {
        return authCodeEdit;
    }

    public MrEditView getPhoneEdit() {
        return phoneEdit;
    }


    public ResetPasswordView setSubmitListener(PayListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg"));
        TitleBar titleBar = new TitleBar(context)
                .setShowCancel(true)
                .setTopMargin((int) (size[1] * 0.032))
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_login")))
                .setCancelListener(new LoginCancelListener(this));
        addView(titleBar.rebuild());

        phoneEdit = (MrEditView) new MrEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_sj"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone")))
                .setTopMargin((int) (size[1] * 0.04))
                .build();
        addView(phoneEdit);


        // Clicks routed through setClickListener reach ResetPasswordSendCodeListener, which
        // validates phoneEdit's text. phoneEdit is therefore built first.
        authCodeEdit = (MrEditView) new MrEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_yz"))
                .setRightText(context.getString(AppUtils.getResourceId(context, "string", "xp_sendcode")))
                .setRightTextSize((int) (size[0] * 0.042))
                .setRightTextColor(Color.parseColor("#CC000000"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code")))
                .setTopMargin((int) (size[1] * 0.04))
                .setClickListener(new ResetPasswordSendCodeListener(this))
                .build();
        addView(authCodeEdit);


        // Unlike the fields in IdentityBindView, no password mode is set here, so MrEditView's own
        // default applies.
        passwordEdit = (MrEditView) new MrEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_p"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone_pwd")))
                .setTopMargin((int) (size[1] * 0.04))
                .build();
        addView(passwordEdit);
        // Only the top margin, text and listener are set. Width, height, background and text color
        // fall back to ActionButton's defaults.
        ActionButton next = new ActionButton(context);
        next.setTopMargin((int) (size[1] * 0.08));
        next.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_bind_phone")));
        next.setCancelListener(new ResetPasswordSubmitListener(this));
        addView(next.rebuild());
        return this;
    }


    /**
     * Each field is null-checked, so before buildContent this method does nothing.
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
