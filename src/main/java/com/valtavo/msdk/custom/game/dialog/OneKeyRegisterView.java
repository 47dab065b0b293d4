/*
 * Builds the one-key register panel in code: a title bar, username and password inputs, an
 * agreement row with a checkbox and two links, and a register button. Every size is a fraction of
 * the inherited width size[0]. Helper listeners in this package read its package-private fields:
 * RegisterSubmitListener checks ruleCheckBox and sends both inputs, the link listeners send titles
 * and config values, and AccountFillCallback fills the inputs. The inputs exist only after
 * buildContent, so the saved-account lookup in resetState relies on it having run. Handlers read
 * listener at click time, so setListener may come before or after building.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.AppUtils;

public class OneKeyRegisterView extends BaseLinearLayout {
    private TextView agreementLink;
    private TextView policyLink;
    private TextView registerButton;
    /**
     * Receives submit and link events; while it is null those clicks do nothing, except for the
     * agreement toast on register.
     */
    com.valtavo.msdk.login.callback.LoginListener listener;
    /**
     * Package-private so that AccountFillCallback can write to it and RegisterSubmitListener can
     * read it.
     */
    JhEditView passwordInput;
    /**
     * Its selected state is the agreement acceptance that RegisterSubmitListener requires before
     * submitting; resetState clears it.
     */
    ImageView ruleCheckBox;
    private TitleBarView titleBar;
    JhEditView usernameInput;

    public OneKeyRegisterView(Context themedContext) {
        // The layout ratio key goes to the base class; size[0] and size[1], used below, are
        // inherited rather than declared here.
        super(themedContext, LayoutRatios.ONE_KEY_REGISTER);
    }

    private void loadSavedAccount() {
        // The result arrives later through AccountFillCallback, which either fills both inputs or
        // clears them.
        AccountService.getInstance().requestLoginState(AppUtils.currentActivity, true, new AccountFillCallback(this));
    }

    public OneKeyRegisterView setListener(com.valtavo.msdk.login.callback.LoginListener listener) {
        // Returns this so the call can be chained after the constructor.
        this.listener = listener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        LayoutParams params;
        LinearLayout row;
        LayoutParams rowParams;
        TextView separator;
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_jh_big_bg"));
        setOrientation(LinearLayout.VERTICAL);
        // These params assume the parent is a RelativeLayout, in which the panel is centered at
        // size[0] by size[1] px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.size[0], this.size[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
        this.titleBar = new TitleBarView(this.context).setIconName("xp_jh_one_key_register_title").setCancelCallback(new CancelForwarder(this));
        addView(this.titleBar.rebuild());
        // Fields are 68% of the width and 8% of the width tall, so a width of 1000 px gives 680 by
        // 80 px.
        int fieldWidth = (int) (this.size[0] * 0.68d);
        int fieldHeight = (int) (this.size[0] * 0.08d);
        LayoutParams usernameParams = new LayoutParams(fieldWidth, fieldHeight);
        // With a width of 1000 px the username field sits 26 px below the title bar.
        usernameParams.topMargin = (int) (this.size[0] * 0.026d);
        this.usernameInput = new JhEditView(this.context).setBackgroundRes(AppUtils.getResourceId(this.context, "mipmap", "xp_jh_text_bg")).setHint(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_tip_register_username_empty"))).setLeftIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_jh_account_bg"));
        addView(this.usernameInput.rebuild(), usernameParams);
        params = new LayoutParams(fieldWidth, fieldHeight);
        // With a width of 1000 px the password field sits 13 px below the username field, since
        // 13.3 truncates to 13.
        params.topMargin = (int) (this.size[0] * 0.0133d);
        this.passwordInput = new JhEditView(this.context).setBackgroundRes(AppUtils.getResourceId(this.context, "mipmap", "xp_jh_text_bg")).setHint(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_tip_password_empty"))).setLeftIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_jh_pwd_bg"));
        addView(this.passwordInput.rebuild(), params);
        row = new LinearLayout(this.context);
        // The row is as wide as the fields.
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setOrientation(LinearLayout.HORIZONTAL);
        rowParams = new LayoutParams(fieldWidth, LayoutParams.WRAP_CONTENT);
        // With a width of 1000 px the row sits 20 px below the password field.
        rowParams.topMargin = (int) (this.size[0] * 0.02d);
        addView(row, rowParams);
        this.ruleCheckBox = new ImageView(this.context);
        this.ruleCheckBox.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_selector_jh_rule"));
        // The checkbox is a square 5% of the width, 50 px at a width of 1000 px, with a 10 px gap
        // to its right.
        LayoutParams ruleParams = new LayoutParams((int) (this.size[0] * 0.05d), (int) (this.size[0] * 0.05d));
        ruleParams.rightMargin = (int) (this.size[0] * 0.01d);
        ruleParams.bottomMargin = (int) (this.size[0] * 0.006d);
        row.addView(this.ruleCheckBox, ruleParams);
        this.ruleCheckBox.setOnClickListener(new ViewToggleListener(this));
        TextView tvRule1 = new TextView(this.context);
        tvRule1.setIncludeFontPadding(false);
        // The trailing space keeps the protocol text apart from the agreement link that follows
        // it.
        tvRule1.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_protocol1")) + " ");
        // The size is truncated to an int first, so a width of 1000 px gives 32 px text.
        tvRule1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.032d));
        // The row reads: protocol text, agreement link, "and", policy link.
        tvRule1.setTextColor(Color.BLACK);
        row.addView(tvRule1);
        tvRule1.setOnClickListener(new ToggleSelectedListener(this));
        this.agreementLink = new TextView(this.context);
        this.agreementLink.setIncludeFontPadding(false);
        this.agreementLink.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_protocol2")));
        this.agreementLink.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.032d));
        // Both links use this color so they stand apart from the black text around them.
        this.agreementLink.setTextColor(Color.parseColor("#3b6a80"));
        row.addView(this.agreementLink);
        this.agreementLink.setOnClickListener(new AgreementClickListener(this));
        separator = new TextView(this.context);
        separator.setIncludeFontPadding(false);
        // Spaces on both sides keep the joining word apart from the two links.
        separator.setText(" " + this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_rule_and")) + " ");
        separator.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.032d));
        separator.setTextColor(Color.BLACK);
        row.addView(separator);
        this.policyLink = new TextView(this.context);
        this.policyLink.setIncludeFontPadding(false);
        this.policyLink.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_policy")));
        this.policyLink.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.032d));
        this.policyLink.setTextColor(Color.parseColor("#3b6a80"));
        row.addView(this.policyLink);
        this.policyLink.setOnClickListener(new PolicyClickListener(this));
        this.registerButton = new TextView(this.context);
        // The button matches the input size, 680 by 80 px at a width of 1000 px.
        LayoutParams buttonParams = new LayoutParams((int) (this.size[0] * 0.68d), (int) (this.size[0] * 0.08d));
        // The text is slightly larger than the agreement row's: (int)(1000 × 0.0346) = 34 px,
        // against 32 px.
        this.registerButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.0346d));
        this.registerButton.setGravity(Gravity.CENTER);
        this.registerButton.setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_jh_text_btn_bg"));
        this.registerButton.setTextColor(Color.WHITE);
        this.registerButton.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_register_now")));
        buttonParams.topMargin = (int) (this.size[0] * 0.0333d);
        addView(this.registerButton, buttonParams);
        this.registerButton.setOnClickListener(new RegisterSubmitListener(this));
        // The lookup runs last because its callback writes into usernameInput and passwordInput,
        // which must already exist.
        loadSavedAccount();
        return this;
    }

    /**
     * Reloads the saved account into the inputs and unticks the agreement box, so the user has to
     * accept again before registering.
     */
    public void resetState() {
        loadSavedAccount();
        // The null check guards only the checkbox step; the lookup above still expects the inputs
        // to exist.
        if (this.ruleCheckBox != null) {
            this.ruleCheckBox.setSelected(false);
        }
    }
}
