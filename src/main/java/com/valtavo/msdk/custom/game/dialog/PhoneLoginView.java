/*
 * Builds a vertical phone-number login form whose sizes are all fractions of the panel width
 * size[0]: a title bar, a phone field pre-filled from saved accounts, a code field beside a
 * send-code label, an agreement row, a submit button and, unless phone-only login is configured,
 * an account-login button. Each clickable part gets its own listener object constructed with this
 * view. The fields listener, phoneEdit, authCodeEdit and ruleIcon are package-private, so those
 * listener classes in the same package can reach them. The widgets are created only inside
 * buildContent, so the getters return null until it has run.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.MultiActionListener;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

/**
 * 手机号登陆界面.
 */
public class PhoneLoginView extends BaseLinearLayout {

    /**
     * Read from the app config on each build; stays false when no config is set, and false also
     * adds the account-login button at the bottom.
     */
    private boolean onlyPhoneLogin = false;
    /**
     * Decides whether the title bar shows its service entry; recomputed on every build.
     */
    private boolean hasSavedAccounts = false;

    MultiActionListener listener;

    JhEditView phoneEdit;
    JhEditView authCodeEdit;
    private TextView sendCode;
    ImageView ruleIcon;
    private TitleBarView titleView;

    public PhoneLoginView(Context context) {
        super(context, LayoutRatios.RATIO_T);
    }

    public JhEditView getAuthCodeEdit() {
        return authCodeEdit;
    }

    public JhEditView getPhoneEdit() {
        return phoneEdit;
    }

    public TextView getSendCode() {
        return sendCode;
    }

    /**
     * Returns this so the call can be chained straight after the constructor.
     */
    public PhoneLoginView setListener(MultiActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Adds every child top to bottom, since LinearLayout stacks children in the order added, and
     * returns this view itself. Sizes are truncated to whole pixels, e.g. a width of 1000 gives
     * input fields of 680 by 86 px with a 26 px top margin.
     */
    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        setOrientation(LinearLayout.VERTICAL);
        if (SdkSettings.getAppConfig() != null) {
            onlyPhoneLogin = SdkSettings.getAppConfig().isOnlyShowPhoneLogin();
        }
        // 根据比例尺寸定义
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
        // Centers the panel only when its parent is a RelativeLayout, as these params are
        // RelativeLayout ones.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        int width = size[0];
        int height = size[1];
        // Reset first so a second build does not keep an earlier value: with phone-only login the
        // flag becomes true only when at least one saved account exists, otherwise it is always
        // true.
        hasSavedAccounts = false;
        if (onlyPhoneLogin) {
            // 仅手机号登陆时，有已保存的账号才显示
            if (SdkSettings.getUserList() != null && SdkSettings.getUserList().size() > 0) {
                hasSavedAccounts = true;
            }
        } else {
            hasSavedAccounts = true;
        }
        // 标题栏控件
        titleView = new TitleBarView(context)
                .setShowService(hasSavedAccounts)
                .setIconName("xp_jh_phone_login_title_bg")
                .setCancelCallback(new CancelCallback(this))
                .setClickCallback(new SimpleConfirmListener(this));
        addView(titleView.build());
        // Shared width for the agreement row and the account-login button, matching the 0.68 width
        // of the input fields.
        int convertWidth = (int) (size[0] * 0.68);
        //电话输入框
        phoneEdit = (JhEditView) new JhEditView(context)
                .setIconWidth((int) (size[0] * 0.106))
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_phone_bg"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone")))
                .setShowClearButton(true)
                .build();
        LinearLayout.LayoutParams editViewParams = new LinearLayout.LayoutParams((int) (size[0] * 0.68), (int) (size[0] * 0.086));
        editViewParams.topMargin = (int) (size[0] * 0.026);
        addView(phoneEdit, editViewParams);
        //回填最近一个未设置密码的账号
        List<UserModel> userModels = SdkSettings.getUserList();
        // Walks from the last saved entry backward and stops at the first one whose password is
        // null or empty, e.g. [a with password, b without, c with] fills in b; if none matches the
        // field stays empty.
        for (int i = userModels.size() - 1; i >= 0; i--) {
            UserModel userModel = userModels.get(i);
            if (TextUtils.isEmpty(userModel.getPassword())) {
                phoneEdit.setEditText(userModel.getUsername());
                // Places the cursor after the filled-in number so typing continues at its end.
                phoneEdit.getEditView().setSelection(phoneEdit.getEditText().length());
                break;
            }
        }
        // 验证码区域容器
        LinearLayout codeView = new LinearLayout(context);
        codeView.setOrientation(LinearLayout.HORIZONTAL);
        codeView.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"));
        // The code row gets the same 0.68 by 0.086 frame as the phone field, but a 0.02 top margin
        // instead of 0.026.
        LinearLayout.LayoutParams codeLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.68), (int) (size[0] * 0.086));
        codeLayoutParams.topMargin = (int) (size[0] * 0.02);
        addView(codeView, codeLayoutParams);
        //验证码输入框
        authCodeEdit = (JhEditView) new JhEditView(context)
                .setIconWidth((int) (size[0] * 0.106))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code")))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_phone_code_bg"))
                .setShowClearButton(false)
                .build();
        // Zero width with weight 1 lets the code field take whatever row space the send-code label
        // leaves: 0.68 - 0.228 - 0.023 = 0.429 of the panel width.
        LinearLayout.LayoutParams authCodeParams = new LinearLayout.LayoutParams(0, (int) (size[0] * 0.086));
        authCodeParams.weight = 1;
        codeView.addView(authCodeEdit, authCodeParams);
        //发送验证码
        sendCode = new TextView(context);
        sendCode.setIncludeFontPadding(false);
        sendCode.setGravity(Gravity.CENTER);
        sendCode.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_send_verify_code")));
        // Text sizes are in raw pixels so they scale with the panel rather than with the user's
        // font setting; at width 1000 this is 32 px.
        sendCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        sendCode.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.228), (int) (size[0] * 0.086));
        layoutParams.leftMargin = (int) (size[0] * 0.023);
        codeView.addView(sendCode, layoutParams);
        //发送按钮监听
        sendCode.setOnClickListener(new PhoneCheckListener(this));
        // Agreement row: the checkbox icon, a plain lead-in text, then two link texts joined by a
        // connector word.
        LinearLayout ruleContainer = new LinearLayout(context);
        ruleContainer.setGravity(Gravity.CENTER_VERTICAL);
        ruleContainer.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(convertWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = (int) (size[0] * 0.02);
        addView(ruleContainer, layoutParams2);
        //用户协议Icon
        ruleIcon = new ImageView(context);
        // The background is a selector resource, so the icon's look can change with its view state
        // when toggled.
        ruleIcon.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_selector_jh_rule"));
        LinearLayout.LayoutParams ruleIconParams = new LinearLayout.LayoutParams((int) (size[0] * 0.05), (int) (size[0] * 0.05));
        ruleIconParams.rightMargin = (int) (size[0] * 0.01);
        ruleIconParams.bottomMargin = (int) (size[0] * 0.006);
        ruleContainer.addView(ruleIcon, ruleIconParams);
        ruleIcon.setOnClickListener(new CheckboxToggleListener(this));
        //第一个协议
        TextView first = new TextView(context);
        first.setIncludeFontPadding(false);
        // The trailing space keeps the lead-in text apart from the first link; the connector below
        // is padded on both sides for the same reason.
        first.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_protocol1")) + " ");
        first.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        first.setTextColor(Color.BLACK);
        ruleContainer.addView(first);
        first.setOnClickListener(new RuleToggleListener(this));
        //第二个协议
        TextView second = new TextView(context);
        second.setIncludeFontPadding(false);
        second.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_protocol2")));
        second.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        // Link texts use a colour distinct from the black plain text; the connector word gets no
        // click listener.
        second.setTextColor(Color.parseColor("#3b6a80"));
        ruleContainer.addView(second);
        second.setOnClickListener(new AgreementLinkListener(this));
        //连接词
        TextView and = new TextView(context);
        and.setIncludeFontPadding(false);
        and.setText(" " + context.getString(AppUtils.getResourceId(context, "string", "xp_rule_and")) + " ");
        and.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        and.setTextColor(Color.BLACK);
        ruleContainer.addView(and);
        //第三个协议
        TextView third = new TextView(context);
        third.setIncludeFontPadding(false);
        third.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_policy")));
        third.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        third.setTextColor(Color.parseColor("#3b6a80"));
        ruleContainer.addView(third);
        third.setOnClickListener(new PolicyLinkListener(this));
        TextView submit = new TextView(context);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
        submit.setGravity(Gravity.CENTER);
        submit.setTextColor(Color.WHITE);
        submit.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
        // The label's string key depends on the game flag.
        submit.setText(context.getString(AppUtils.getResourceId(context, "string", SdkSettings.isGameFlag() ? "xp_acc_login_bottom_but" : "xp_phone_register_or_login")));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) (size[0] * 0.68), (int) (size[0] * 0.08));
        layoutParams3.topMargin = (int) (size[0] * 0.02);
        addView(submit, layoutParams3);
        submit.setOnClickListener(new LoginSubmitListener(this));
        // 若非仅手机号登陆则在最后底部展示账号密码登陆按钮
        if (!onlyPhoneLogin) {
            TextView accountLoginButton = new TextView(context);
            // width equals size[0], so at 1000 px this gives 33 px of padding above and below the
            // label.
            int padding = (int) (0.0333 * width);
            accountLoginButton.setPadding(0, padding, 0, padding);
            accountLoginButton.setIncludeFontPadding(false);
            accountLoginButton.setText(context.getString(AppUtils.getResourceId(context, "string", SdkSettings.isGameFlag() ? "xp_acc_login_bottom_but" : "xp_login")));
            accountLoginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.0346));
            accountLoginButton.setTextColor(Color.BLACK);
            accountLoginButton.setGravity(Gravity.CENTER_HORIZONTAL);
            addView(accountLoginButton, new LinearLayout.LayoutParams(convertWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            accountLoginButton.setOnClickListener(new ExtraClickListener(this));
        }
        return this;
    }
}
