/*
 * Builds the bind-phone panel: a title bar, a tip text, a phone field, a verification-code field
 * with a send-code action, a confirm button and a text-only skip button. User actions reach
 * bindListener through three listener classes. PhoneSubmitListener checks the phone number and
 * then calls onMessage, BindConfirmListener calls onInput with both fields, and BindSkipListener
 * calls onStart. The field getters return null until buildContent has run.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.InputListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class BindPhoneView extends BaseLinearLayout {

    /**
     * Both fields are created in buildContent. The package's listeners read their text directly,
     * so those listeners must only fire after the panel is built.
     */
    MrEditView phoneEdit, authCodeEdit;
    InputListener bindListener;

    public BindPhoneView(Context context) {
        super(context, LayoutRatios.PANEL);
    }

    public MrEditView getAuthCodeEdit() {
        return authCodeEdit;
    }

    public MrEditView getPhoneEdit() {
        return phoneEdit;
    }

    public BindPhoneView setBindListener(InputListener bindListener) {
        this.bindListener = bindListener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg"));
        addView(new TitleBar(context).setShowCancel(false).setTopMargin((int) (size[1] * 0.032))
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_bind_phone_title"))).build());

        TextView hint = new TextView(context);
        hint.setIncludeFontPadding(false);
        // Adds 2 dp of extra spacing between lines and keeps the line-height multiplier at 1.
        hint.setLineSpacing(ScreenUtil.dpToPx(context, 2f), 1f);
        hint.setGravity(Gravity.CENTER_VERTICAL);
        hint.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_nobind")));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.037));
        hint.setTextColor(Color.parseColor("#CC040404"));
        hint.setTypeface(FontHolder.getNumberTypeface(context));
        // The tip is 82% of the panel width and wraps as tall as its text needs.
        LayoutParams ps = new LayoutParams((int) (size[0] * 0.82), LayoutParams.WRAP_CONTENT);
        ps.topMargin = (int) (size[1] * 0.032);
        addView(hint, ps);

        phoneEdit = (MrEditView) new MrEditView(context).setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_sj")).setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone"))).setTopMargin((int) (size[1] * 0.032)).build();
        addView(phoneEdit);

        // The code field shows send-code text on its right and is handed PhoneSubmitListener,
        // which checks the phone number before asking for a code.
        authCodeEdit = (MrEditView) new MrEditView(context).setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_yz")).setRightText(context.getString(AppUtils.getResourceId(context, "string", "xp_sendcode"))).setRightTextSize((int) (size[0] * 0.042)).setRightTextColor(Color.parseColor("#CC000000")).setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code"))).setTopMargin((int) (size[1] * 0.04)).setClickListener(new PhoneSubmitListener(this)).build();

        addView(authCodeEdit);
        ActionButton a3b = new ActionButton(context);
        a3b.setTopMargin((int) (size[1] * 0.084));
        a3b.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")));
        // ActionButton takes its click handler through setCancelListener. Here a confirm click
        // submits both fields through BindConfirmListener.
        a3b.setCancelListener(new BindConfirmListener(this));
        addView(a3b.build());

        // The secondary skip button is smaller than the primary one: 45% of the width by 10.46% of
        // the height, in brown text that is not bold.
        ActionButton a2b = new ActionButton(context);
        a2b.setTopMargin((int) (size[1] * 0.03219));
        a2b.setHeight((int) (size[1] * 0.1046));
        a2b.setWidth((int) (size[0] * 0.45));
        a2b.setTextColor(Color.parseColor("#9d572a"));
        a2b.setBackgroundRes(0);
        a2b.setBold(false);
        a2b.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_bind_jump")));
        a2b.setCancelListener(new BindSkipListener(this));
        addView(a2b.build());
        return this;
    }

}
