/*
 * Builds the phone-number login card: a top strip, a title bar, a phone field prefilled from saved
 * users, a code field with a send-code label, an agreement row, a submit button and, unless only
 * phone login is configured, a link to the other login mode. buildContent lays everything out from
 * size, the width and height the superclass holds for LayoutRatios.PHONE_LOGIN, so every child
 * dimension scales with the card. Each clickable view gets a small helper constructed with this
 * view, and the package-private fields let those helpers reach the inputs, the agreement icon and
 * the listener. The getters return null until buildContent has run.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.EditAndImgLayout;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.MultiActionListener;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

public class PhoneLoginView extends BaseLinearLayout {
    /**
     * Whether the title bar shows its cancel control. buildContent decides it from the saved
     * users, the only-phone setting and the game flag.
     */
    private boolean showAccountList;
    private TitleBarView dialogView;
    private TextView sendCode;
    EditAndImgLayout phoneEdit;
    EditAndImgLayout authCodeEdit;
    ImageView ruleIcon;
    MultiActionListener listener;
    /**
     * Stays false when no app config is available, which keeps the bottom link to the other login
     * mode.
     */
    private boolean onlyPhoneLogin;

    public EditAndImgLayout getAuthCodeEdit() {
        return authCodeEdit;
    }

    public EditAndImgLayout getPhoneEdit() {
        return phoneEdit;
    }

    public TextView getSendCode() {
        return sendCode;
    }

    public PhoneLoginView(Context context) {
        super(context, LayoutRatios.PHONE_LOGIN);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public PhoneLoginView setListener(MultiActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        if (SdkSettings.getAppConfig() != null) {
            onlyPhoneLogin = SdkSettings.getAppConfig().isOnlyShowPhoneLogin();
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                size[0], size[1]);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        int width = size[0];
        int height = size[1];
        View topView = new View(context);
        topView.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        // The top strip is 3.76% of the card height, for example 18 px for a 500 px card. The
        // phone field reuses this height as its top margin.
        addView(topView, new LayoutParams(width, (int) (height * 0.0376)));
        // Cancel is shown whenever saved users exist. With none, it is still shown unless only
        // phone login is configured or the game flag is set.
        showAccountList = false;
        if (SdkSettings.getUserList() != null && SdkSettings.getUserList().size() > 0) {
            showAccountList = true;
        } else {
            if (!onlyPhoneLogin && !SdkSettings.isGameFlag()) {
                showAccountList = true;
            }
        }
        dialogView = new TitleBarView(context)
                .setShowCancel(showAccountList)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_login")))
                .setWidth(width)
                .setHeight(height)
                .setCancelCallback(new CancelForwarder(PhoneLoginView.this))
                .setTitleClickCallback(new ConfirmClickListener(PhoneLoginView.this))
                .build();
        addView(dialogView);
        // Input rows are 83% of the card width and 12.9% of its height, truncated: a 600x500 card
        // gives 498x64.
        int linearWidth = (int) (width * 0.83);
        int linearHeight = (int) (height * 0.129);
        phoneEdit = new EditAndImgLayout(context);
        LayoutParams layoutParams = new LayoutParams(linearWidth, linearHeight);
        // Reading back the strip's params works because addView stored the params passed to it.
        layoutParams.topMargin = topView.getLayoutParams().height;
        phoneEdit.setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_red_phone"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone")))
                .setClearable(true)
                .setHeight(linearHeight)
                .setWidth(width)
                .rebuild();
        addView(phoneEdit, layoutParams);
        // Scanning in reverse means the last password-less entry in the list wins. With [A, B, C],
        // where B and C have no password, C's username is filled in. When every entry has a
        // password, the field stays empty.
        List<UserModel> models = SdkSettings.getUserList();
        // 倒序遍历用户信息，选择第一个密码为空的账号填充用户名
        for (int i = models.size() - 1; i >= 0; i--) {
            UserModel model = models.get(i);
            if (TextUtils.isEmpty(model.getPassword())) {
                phoneEdit.setEditText(model.getUsername());
                break;
            }
        }

        // A one-pixel grey divider under the phone field, as wide as the input rows.
        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#e3e3e3"));
        addView(view, new RelativeLayout.LayoutParams(linearWidth, 1));

        LinearLayout hintLayout = new LinearLayout(context);
        hintLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(hintLayout, new LayoutParams(linearWidth, linearHeight));

        authCodeEdit = new EditAndImgLayout(context);
        // Zero width with weight 1 lets the code field take all the row width left after the
        // send-code label.
        LayoutParams param = new LayoutParams(0, linearHeight);
        param.weight = 1;
        authCodeEdit.setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_auth_code"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code")))
                .setHeight(linearHeight)
                .setWidth(width)
                .rebuild();
        hintLayout.addView(authCodeEdit, param);
        TextUtils.isEmpty(phoneEdit.getEditText());
        sendCode = new TextView(context);
        sendCode.setIncludeFontPadding(false);
        sendCode.setGravity(Gravity.CENTER);
        sendCode.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_send_verify_code")));
        // The text size is 4.2% of the card width in pixels, for example 25 px for 600. The bottom
        // link copies this size.
        sendCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
        sendCode.setTextColor(Color.parseColor("#666666"));
        LayoutParams statusParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, linearHeight);
        // The same margin, 1.5% of the card width, is applied on both sides of the label.
        statusParams.leftMargin = statusParams.rightMargin = (int) (width * 0.015);
        hintLayout.addView(sendCode, statusParams);
        sendCode.setOnClickListener(new PhoneValidationClick(PhoneLoginView.this));

        View view2 = new View(context);
        view2.setBackgroundColor(Color.parseColor("#e3e3e3"));
        addView(view2, new RelativeLayout.LayoutParams(linearWidth, 1));

        LinearLayout linearLayoutAgree = new LinearLayout(context);
        linearLayoutAgree.setGravity(Gravity.CENTER_VERTICAL);
        linearLayoutAgree.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams linearLayoutAgreeParam = new LayoutParams(linearWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Equal top and bottom margins of 6.44% of the card height separate the agreement row from
        // the inputs above and the button below.
        linearLayoutAgreeParam.topMargin = linearLayoutAgreeParam.bottomMargin = (int) (height * 0.0644);
        addView(linearLayoutAgree, linearLayoutAgreeParam);

        ruleIcon = new ImageView(context);
        ruleIcon.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_selector_rule"));
        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param2.leftMargin = param2.rightMargin = (int) (height * 0.0164);
        linearLayoutAgree.addView(ruleIcon, param2);
        ruleIcon.setOnClickListener(new AgreeCheckToggle(PhoneLoginView.this));
        TextView userRegn = new TextView(context);
        userRegn.setIncludeFontPadding(false);
        // A trailing space separates this label from the red link that follows. The joining text
        // further on is padded on both sides for the same reason.
        userRegn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_protocol1")) + " ");
        userRegn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.036));
        userRegn.setTextColor(Color.parseColor("#666666"));
        linearLayoutAgree.addView(userRegn);
        userRegn.setOnClickListener(new AgreeTextToggle(PhoneLoginView.this));
        TextView userProtocol = new TextView(context);
        userProtocol.setIncludeFontPadding(false);
        userProtocol.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_protocol2")));
        userProtocol.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.036));
        userProtocol.setTextColor(Color.parseColor("#df3435"));
        linearLayoutAgree.addView(userProtocol);
        userProtocol.setOnClickListener(new AgreementOpenClick(PhoneLoginView.this));
        TextView protocolMiddle = new TextView(context);
        protocolMiddle.setIncludeFontPadding(false);
        protocolMiddle.setText(" " + context.getString(AppUtils.getResourceId(context, "string", "xp_rule_and")) + " ");
        protocolMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.036));
        protocolMiddle.setTextColor(Color.parseColor("#666666"));
        linearLayoutAgree.addView(protocolMiddle);

        TextView userPrivacy = new TextView(context);
        userPrivacy.setIncludeFontPadding(false);
        userPrivacy.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_policy")));
        userPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.036));
        userPrivacy.setTextColor(Color.parseColor("#df3435"));
        linearLayoutAgree.addView(userPrivacy);
        userPrivacy.setOnClickListener(new PolicyOpenClick(PhoneLoginView.this));
        TextButtonView loginButton = new TextButtonView(context);
        // The button label follows the game flag: the phone-login string when the flag is set, the
        // register-or-login string otherwise.
        loginButton.setWidth(width)
                .setHeight(height)
                .setText(context.getString(AppUtils.getResourceId(context, "string",
                        SdkSettings.isGameFlag() ? "xp_phone_login_but" : "xp_phone_register_or_login")))
                .rebuild();
        // The button fills the card width at 17.2% of its height. padding, 0.5% of the height,
        // serves as the button's top margin and as the bottom link's vertical padding.
        LayoutParams btnLayParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.172));
        int padding = (int) (height * 0.005);
        btnLayParam.topMargin = padding;
        addView(loginButton, btnLayParam);
        loginButton.setOnClickListener(new SubmitClick(PhoneLoginView.this));
        // The link to the other login mode is added only when only phone login is off. Its label
        // also follows the game flag.
        if (!onlyPhoneLogin) {
            TextView login = new TextView(context);
            login.setPadding(0, padding, 0, padding);
            login.setIncludeFontPadding(false);
            login.setText(context.getString(AppUtils.getResourceId(context, "string",
                    SdkSettings.isGameFlag() ? "xp_acc_login_bottom_but" : "xp_login")));
            // getTextSize returns pixels, so passing it with COMPLEX_UNIT_PX keeps the link the
            // same size as the send-code label.
            login.setTextSize(TypedValue.COMPLEX_UNIT_PX, sendCode.getTextSize());
            login.setTextColor(Color.parseColor("#999999"));
            login.setGravity(Gravity.CENTER_HORIZONTAL);
            addView(login, new LayoutParams(linearWidth, LayoutParams.MATCH_PARENT));
            login.setOnClickListener(new CancelClick(PhoneLoginView.this));
        }
        // The card itself is returned as the built content.
        return this;
    }
}
