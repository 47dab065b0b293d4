/*
 * Builds the phone-number login screen in code: a title bar, a phone field prefilled from saved
 * accounts, and a code field beside a send-code button. Below them come an agreement box, a submit
 * button and, unless the app config asks for phone login only, a switch-to-login button. Input
 * state lives in package-private fields (phoneEdit, authCodeEdit, agreed, listener) that the small
 * listener classes read or write when the user acts. Each listener reads the listener field at
 * event time, so setListener may be called before or after buildContent, and events that arrive
 * while it is null are dropped.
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
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.MultiActionListener;

import java.util.List;

public class PhoneLoginView extends BaseLinearLayout {


    /**
     * Set only in buildContent, so this getter and the two edit-field getters return null until
     * buildContent has run.
     */
    private TextView sendCode;
    /**
     * Defaults to false and stays false when SdkSettings has no app config, which keeps both the
     * back arrow and the switch-to-login button.
     */
    private boolean onlyPhoneLogin;
    CqEditView  phoneEdit, authCodeEdit;
    MultiActionListener listener;
    private AgreementView agreementBox;
    /**
     * Written by AgreementChangeListener when the checkbox toggles and read by
     * PhoneLoginClickListener on submit; it starts as false.
     */
    boolean agreed;

    public PhoneLoginView(Context context) {
        super(context, LayoutRatios.CQ_STYLE);
    }

    public CqEditView getAuthCodeEdit() {
        return authCodeEdit;
    }

    public CqEditView getPhoneEdit() {
        return phoneEdit;
    }

    public TextView getSendCode() {
        return sendCode;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg"));
        if (SdkSettings.getAppConfig() != null)
            onlyPhoneLogin = SdkSettings.getAppConfig().isOnlyShowPhoneLogin();

        // The back arrow shows only when other login screens are allowed. A cancel from the bar
        // goes to PhoneLoginCancelListener.
        TitleBar titleBar = new TitleBar(context).setShowBottom(true).setShowBack(!onlyPhoneLogin)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_login")))
                .setCancelCallback(new PhoneLoginCancelListener(this))
                ;
        addView(titleBar.build());

        phoneEdit = (CqEditView) new CqEditView(context).setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_p"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone")))
                .setClearable(false)
                .build();
        addView(phoneEdit);
        // Prefill walks the saved users from the last entry back and takes the first one whose
        // password is empty. For example, [a with password, b without, c with] fills in b, and an
        // empty list leaves the field blank.
        List<UserModel> list = SdkSettings.getUserList();
        for (int i = list.size() - 1; i >= 0; i--) {
            UserModel userModel = list.get(i);

            if (TextUtils.isEmpty(userModel.getPassword())) {
                phoneEdit.getEditView().setText(userModel.getUsername());
                break;
            }
        }

        LinearLayout authLayout = new LinearLayout(context);
        authLayout.setOrientation(LinearLayout.HORIZONTAL);
        // size[0] scales widths and size[1] scales heights here. For example, size {1000, 600}
        // gives a row 650 by 72 pixels with a 26-pixel top margin.
        LayoutParams authParams = new LayoutParams((int) (size[0] * 0.65), (int) (size[1] * 0.12));
        authParams.topMargin = (int) (size[1] * 0.044);
        addView(authLayout, authParams);

        authCodeEdit = (CqEditView) new CqEditView(context).setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code")))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_m"))
                .setClearable(false)
                .build();
        // Zero width with weight 1 lets the code field take whatever row width the send-code
        // button and its margin leave: 650 - 228 - 23 = 399 pixels with the numbers above.
        LinearLayout.LayoutParams authParams1 = new LayoutParams(0, (int) (size[1] * 0.12));
        authParams1.weight = 1;
        authLayout.addView(authCodeEdit, authParams1);

        // Focus moves to the code field only when prefill put a number in, so the cursor starts in
        // the first empty field.
        if (!TextUtils.isEmpty(phoneEdit.getEditView().getText())) {
            authCodeEdit.getEditView().requestFocus();
        }

        sendCode = new TextView(context);
        sendCode.setIncludeFontPadding(false);
        sendCode.setGravity(Gravity.CENTER);
        sendCode.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_auth"));
        sendCode.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_send_verify_code")));
        // The text size is in raw pixels scaled from size[0], so it follows the layout scale
        // rather than the user's font-size setting.
        sendCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        sendCode.setTextColor(Color.parseColor("#201f1e"));
        LinearLayout.LayoutParams params = new LayoutParams((int) (size[0] * 0.228), (int) (size[1] * 0.12));
        params.leftMargin = (int) (size[0] * 0.023);
        authLayout.addView(sendCode, params);

        sendCode.setOnClickListener(new PhoneLoginSendCodeClickListener(this));


        agreementBox = (AgreementView) new AgreementView(context)
                .setTopMargin((int) (size[1] * 0.036))
                .setListener(new AgreementChangeListener(this))
                .build();
        addView(agreementBox);


        RelativeLayout successLayout = new RelativeLayout(context);
        successLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams((int) (size[0] * 0.35), (int) (size[1] * 0.2));
        layoutParams.topMargin = (int) (size[1] * 0.014);
        successLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_but"));
        successLayout.addView(new TextBuilder(context).setIncludeFontPadding(false).setBold(true).setCenter(true).setTextSize((int) (size[0] * 0.036))
                .setStrokeWidth(6)
                .setTypeface(FontHolder.getTitleTypeface(context))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_register_or_login")))
                .build());
        addView(successLayout, layoutParams);

        // The whole background block takes the submit click, not just the label on it.
        successLayout.setOnClickListener(new PhoneLoginClickListener(this));

        // In phone-only mode the switch button is never created, so LoginSwitchClickListener is
        // never attached.
        if (!onlyPhoneLogin) {
            RelativeLayout gotoLoginLayout = new RelativeLayout(context);
            gotoLoginLayout.setGravity(Gravity.CENTER);
            LayoutParams layoutParams2 = new LayoutParams((int) (size[0] * 0.35), (int) (size[1] * 0.07));
            gotoLoginLayout.addView(new TextBuilder(context).setIncludeFontPadding(false).setBold(true).setCenter(true).setTextSize((int) (size[0] * 0.032))
                    .setStrokeWidth(6)
                    .setTypeface(FontHolder.getTitleTypeface(context))
                    .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_login")))
                    .build());
            gotoLoginLayout.setOnClickListener(new LoginSwitchClickListener(this));
            addView(gotoLoginLayout, layoutParams2);
        }

        return this;
    }



    /**
     * Stores the callback that every listener class of this view forwards to, and returns this for
     * chaining.
     */
    public PhoneLoginView setListener(MultiActionListener listener) {
        this.listener = listener;
        return this;
    }
}
