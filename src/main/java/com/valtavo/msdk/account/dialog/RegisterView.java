/*
 * Builds the account registration card: a title bar with cancel, username and password inputs, an
 * agreement row with a checkbox and two links, and a register button. buildContent wires each
 * control to a small listener class in this package, and those classes read this view's
 * package-visible fields. User actions are reported through the LoginListener set with
 * setCallback. After building, and again on each reset, the view asks AccountService for saved
 * login state, and SavedAccountCallback fills or clears both inputs with the result. reset also
 * unchecks the agreement box, so the user has to agree again.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.custom.view.EditAndImgLayout;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.LoginListener;

/**
 * Account registration view.
 */
public class RegisterView extends BaseLinearLayout {

    private TextButtonView registerButton;
    private TextView agreementLink;
    private TextView policyLink;
    /**
     * Its selection state is the agreement flag: RegisterButtonClick stops unless it is selected,
     * and RuleCheckToggle and RuleTextToggle flip it.
     */
    ImageView ruleCheckBox;
    /**
     * Created in buildContent; SavedAccountCallback writes into them and RegisterButtonClick reads
     * them, so both need buildContent to have run first.
     */
    EditAndImgLayout usernameInput, passwordInput;
    /**
     * Receives link, register and cancel events; each listener in this package checks it for null
     * before calling it.
     */
    LoginListener callback;

    public RegisterView(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    /**
     * Requests saved login state from AccountService using AppUtils.currentActivity; the answer
     * arrives in SavedAccountCallback, which writes into both inputs.
     */
    private void loadSavedAccount() {

        AccountService.getInstance()
            .requestLoginState(AppUtils.currentActivity, true, new SavedAccountCallback(this));
    }

    public RegisterView setCallback(LoginListener callback) {

        this.callback = callback;
        return this;
    }

    @Override
    public LinearLayout buildContent() {

        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        // The card takes the full size[0] by size[1] and is centred through RelativeLayout rules.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);

        View leadBar = new View(context);
        leadBar.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        addView(leadBar, new LinearLayout.LayoutParams(size[0], (int) (size[1] * 0.04)));

        // Cancel is shown on this title bar, and its callback forwards to the LoginListener
        // through RegisterCancelForwarder.
        TitleBarView titleBarView = new TitleBarView(context).setShowCancel(true);
        addView(titleBarView.setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_register_onekey")))
            .setWidth(size[0])
            .setHeight(size[1])
            .setCancelCallback(new RegisterCancelForwarder(this))
            .build());

        // Inputs take 83% of the card width and 14% of its height; a 600 x 400 card gives 498 x 56
        // px.
        int inputWidth = (int) (size[0] * 0.83);
        int inputHeight = (int) (size[1] * 0.14);

        usernameInput = new EditAndImgLayout(context);
        LinearLayout.LayoutParams userInputParams = new LinearLayout.LayoutParams(inputWidth, inputHeight);
        // A 5% top margin separates the username input from the title bar, e.g. 20 px on a 400 px
        // card.
        userInputParams.topMargin = (int) (size[1] * 0.05);
        usernameInput.setHeight(inputHeight)
            .setWidth(size[0])
            .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_user"))
            .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_register_username_empty")))
            .rebuild();
        addView(usernameInput, userInputParams);

        View sepLine = new View(context);
        sepLine.setBackgroundColor(Color.parseColor("#e3e3e3"));
        RelativeLayout.LayoutParams sepLineParams = new RelativeLayout.LayoutParams(inputWidth, 1);
        addView(sepLine, sepLineParams);

        passwordInput = new EditAndImgLayout(context);
        LinearLayout.LayoutParams passwordParams = new LinearLayout.LayoutParams(inputWidth, inputHeight);
        passwordInput.setHeight(inputHeight)
            .setWidth(size[0])
            .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_paw"))
            .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_password")))
            .rebuild();
        addView(passwordInput, passwordParams);

        View sepLine2 = new View(context);
        sepLine2.setBackgroundColor(Color.parseColor("#e3e3e3"));
        RelativeLayout.LayoutParams sepLine2Params = new RelativeLayout.LayoutParams(inputWidth, 1);
        addView(sepLine2, sepLine2Params);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The agreement row has equal 5% top and bottom margins.
        LayoutParams ruleParams = new LayoutParams(inputWidth, LayoutParams.WRAP_CONTENT);
        ruleParams.topMargin = (int) (size[1] * 0.05);
        ruleParams.bottomMargin = (int) (size[1] * 0.05);
        addView(linearLayout, ruleParams);
        ruleCheckBox = new ImageView(context);
        ruleCheckBox.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_selector_rule"));
        LinearLayout.LayoutParams ruleCheckBoxParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The checkbox side margins use the card height, not its width: 1.8% of 400 px is 7.2,
        // which the cast turns into 7 px.
        ruleCheckBoxParams.leftMargin = (int) (size[1] * 0.018);
        ruleCheckBoxParams.rightMargin = (int) (size[1] * 0.018);
        linearLayout.addView(ruleCheckBox, ruleCheckBoxParams);

        // The checkbox and its leading text toggle the same selection; the checkbox inverts the
        // clicked view's state, and the text inverts the checkbox's own state.
        ruleCheckBox.setOnClickListener(new RuleCheckToggle(this));

        TextView ruleTextView = new TextView(context);
        ruleTextView.setIncludeFontPadding(false);
        ruleTextView.setText(
            context.getString(AppUtils.getResourceId(context, "string", "xp_protocol1")) + " ");
        ruleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.036));
        ruleTextView.setTextColor(Color.parseColor("#666666"));
        linearLayout.addView(ruleTextView);
        ruleTextView.setOnClickListener(new RuleTextToggle(this));

        agreementLink = new TextView(context);
        agreementLink.setIncludeFontPadding(false);
        agreementLink.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_protocol2")));
        agreementLink.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.036));
        agreementLink.setTextColor(Color.parseColor("#df3435"));
        linearLayout.addView(agreementLink);
        // The agreement link reports through AgreementLinkClick, and the policy link below reports
        // through PolicyLinkClick, both to the same callback.
        agreementLink.setOnClickListener(new AgreementLinkClick(this));

        TextView andTextView = new TextView(context);
        andTextView.setIncludeFontPadding(false);
        // Spaces on both sides keep the joining word apart from the two links.
        andTextView.setText(" " + context.getString(AppUtils.getResourceId(context, "string", "xp_rule_and")) + " ");
        andTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.036));
        andTextView.setTextColor(Color.parseColor("#666666"));
        linearLayout.addView(andTextView);

        policyLink = new TextView(context);
        policyLink.setIncludeFontPadding(false);
        policyLink.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_policy")));
        policyLink.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.036));
        policyLink.setTextColor(Color.parseColor("#df3435"));
        linearLayout.addView(policyLink);
        policyLink.setOnClickListener(new PolicyLinkClick(this));

        registerButton = new TextButtonView(context);
        registerButton.setWidth(size[0])
            .setHeight(size[1])
            .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_now")))
            .rebuild();

        // The button height is 18% of the card height, with a 4% top margin: 72 px and 16 px on a
        // 400 px card.
        LayoutParams regBtnParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (size[1] * 0.18));
        regBtnParams.topMargin = (int) (size[1] * 0.04);
        addView(registerButton, regBtnParams);
        registerButton.setOnClickListener(new RegisterButtonClick(this));

        // Runs only after both inputs exist, because the saved-account callback writes into them.
        loadSavedAccount();
        return this;
    }

    /**
     * Reloads the saved login state into the inputs and clears the agreement selection.
     */
    public void reset() {

        loadSavedAccount();
        // ruleCheckBox stays null until buildContent runs.
        if (ruleCheckBox != null) {
            ruleCheckBox.setSelected(false);
        }
    }

}
