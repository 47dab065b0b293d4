/*
 * Builds the account login screen and keeps it in step with the saved user list in SdkSettings.
 * buildContent stacks a title bar, the username field and a content area where the password form
 * sits under a dropdown of saved accounts that starts hidden. The click listeners read
 * loginCallback and the fields when a click happens. AccountListCallback calls refreshAccounts
 * after a removal, which refills the fields, the dropdown and the title bar from the list.
 * buildContent must run before refreshAccounts or reset, since those dereference the views it
 * creates.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.custom.view.PasswordListView;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PopupListener;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

import java.util.List;

public class LoginView extends BaseLinearLayout {

    /**
     * Title font, loaded once in buildContent and shared by the labels, links, buttons and
     * dropdown.
     */
    private Typeface typeface;
    TitleBar titleBar;

    CqEditView usernameField;
    CqEditView passwordField;
    /**
     * Overlay that holds the saved-account dropdown; it is hidden by default and hidden again on
     * selection, on reset and when no account has a password.
     */
    RelativeLayout accountListLayer;
    private PasswordListView accountView;
    /**
     * LoginClickListener, ForgetPasswordListener and PhoneLoginSwitchClickListener read this when
     * clicked and do nothing while it is null.
     */
    PopupListener loginCallback;

    /**
     * Returns the username field, which is null until buildContent has run.
     */
    public CqEditView getA() {
        return usernameField;
    }

    public PasswordListView getAccountView() {
        return accountView;
    }

    public CqEditView getP() {
        return passwordField;
    }

    public LoginView(Context context) {
        super(context, LayoutRatios.CQ);
    }

    /**
     * Gives the dropdown the same 65% by 52% box as accountListLayer and hooks its remove and
     * select events to AccountListCallback, then runs refreshAccounts to fill the form. It is
     * called last in buildContent because refreshAccounts touches every view built before it.
     */
    private void setupAccountView() {
        if(accountView != null) {
            accountView.setListHeight((int) (size[1] * 0.52));
            accountView.setListWidth((int) (size[0] * 0.65));
            accountView.setScreenWidth(size[0]);
            // refreshAccounts sets the list again each time it runs, so later changes reach the
            // dropdown.
            accountView.setUserList(SdkSettings.getUserList());
            accountView.setTextSize((int) (size[0] * 0.03));
            accountView.setTextColor(Color.parseColor("#ffd5a5"));
            accountView.setRemoveIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_close"));
            accountView.setIconWidth((int) (size[0] * 0.046));
            accountView.setIconHeight((int) (size[0] * 0.046));
            accountView.setLineColor(Color.parseColor("#ffd5a5"));
            accountView.setTypeface(typeface);
            accountView.setCallback(new AccountListCallback(this));
            accountView.refresh();
        }
        this.refreshAccounts();

    }

    // The title bar's left part is only shown while no account is saved.
    private void updateTitleVisibility() {
        if (SdkSettings.getUserList().size() > 0) {
            titleBar.getLeftLayout().setVisibility(View.GONE);
        } else {
            titleBar.getLeftLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this so it can be chained after the constructor; it may be called before or after
     * buildContent because the listeners read the field when clicked.
     */
    public LoginView setLoginCallback(PopupListener loginCallback) {
        this.loginCallback = loginCallback;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg"));
        // The typeface is loaded before any view is made because the labels and buttons below use
        // it.
        typeface = FontHolder.getTitleTypeface(context);

        titleBar = (TitleBar) new TitleBar(context)
        .setShowBottom(true)
        .setShowBack(true)
        .setTitle(context.getString(
            AppUtils.getResourceId(context, "string", "xp_login"))
        )
        .setCancelCallback(new TitleBackCancelListener(this))
        .setClickCallback(new TitleFiveTapClickListener(this)).build();

        addView(titleBar);

        // onSelect, reset and refreshAccounts (when no usable account is found) clear the selected
        // state of this field's right icon and hide accountListLayer along with it.
        usernameField = (CqEditView) new CqEditView(context)
        .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
        .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_user"))
        .setRightIconRes(AppUtils.getResourceId(context, "drawable", "xp_cq_selector_arrow"))
        .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_username")))
        .setClearable(false)
        .setListener(new ToggleVisibilityListener(this)).build();


        this.addView(usernameField);
        // A RelativeLayout lets accountListLayer, added after passwordInputLayout, sit on top of
        // the password form instead of pushing it down.
        RelativeLayout contentLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        this.addView(contentLayout, contentParams);
        LinearLayout passwordInputLayout = new LinearLayout(context);
        passwordInputLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        passwordInputLayout.setOrientation(LinearLayout.VERTICAL);
        // contentParams is reused here, so the vertical form also matches the content area's size.
        contentLayout.addView(passwordInputLayout, contentParams);
        // reset sets PasswordTransformationMethod on this field again and clears its right icon
        // selection, so the text is masked after each reset.
        passwordField = (CqEditView) new CqEditView(context)
        .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
        .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_paw"))
        .setRightIconRes(AppUtils.getResourceId(context, "drawable", "xp_cq_selector_eye"))
        .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_password")))
        .setClearable(false)
        .setPassword(true)
        .setTopMargin((int) (size[1] * 0.044)).build();
        passwordInputLayout.addView(passwordField);

        LinearLayout forgetContainer = new LinearLayout(context);
        forgetContainer.setGravity(Gravity.CENTER_VERTICAL);
        forgetContainer.setOrientation(LinearLayout.HORIZONTAL);
        // With size {1000, 600} this row is 640 by 66 px, with the label and register link on the
        // left and the forget link on the right.
        LinearLayout.LayoutParams forgetParams = new LinearLayout.LayoutParams(
            (int) (size[0] * 0.64),
            (int) (size[1] * 0.11)
        );
        passwordInputLayout.addView(forgetContainer, forgetParams);
        TextView userLabel = new TextView(context);
        userLabel.setIncludeFontPadding(false);
        userLabel.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_no_account")) + " ");
        userLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        userLabel.setTextColor(Color.parseColor("#FFFFFF"));
        userLabel.setTypeface(typeface);
        forgetContainer.addView(userLabel);
        TextView registerActionText = new TextBuilder(context).setBold(false).setUnderline(true).setStroke(true).setTextSize((int) (size[0] * 0.032)).setStrokeWidth(6).setTypeface(typeface)
            .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_onekey"))).build();
        forgetContainer.addView(registerActionText);
        registerActionText.setOnClickListener(new OneKeyLoginClickListener(this));
        View spacer = new View(context);
        // Zero width with weight 1 makes the spacer take all leftover width, which pushes the
        // forget link to the row's right end.
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        spacerParams.weight = 1;
        forgetContainer.addView(spacer, spacerParams);

        TextView forgetActionText = new TextBuilder(context).setBold(false).setUnderline(true).setStroke(true).setTextSize((int) (size[0] * 0.032)).setStrokeWidth(6).setTypeface(typeface)
            .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_forget_password"))).build();
        forgetContainer.addView(forgetActionText);
        forgetActionText.setOnClickListener(new ForgetPasswordListener(this));

        RelativeLayout loginButton = new RelativeLayout(context);
        loginButton.setGravity(Gravity.CENTER);
        // The login button is 350 by 120 px for size {1000, 600}; its click sends the field text
        // through LoginClickListener.
        LinearLayout.LayoutParams loginButtonParams = new LinearLayout.LayoutParams(
            (int) (size[0] * 0.35),
            (int) (size[1] * 0.2)
        );

        loginButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_but"));
        TextView loginText = new TextBuilder(context).setBold(false).setUnderline(true).setStroke(true).setTextSize((int) (size[0] * 0.036)).setStrokeWidth(6).setTypeface(typeface)
            .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_login_but"))).build();

        loginButton.addView(loginText);
        passwordInputLayout.addView(loginButton, loginButtonParams);
        loginButton.setOnClickListener(new LoginClickListener(this));

        // A second, shorter text button whose click goes to PhoneLoginSwitchClickListener, which
        // calls onHide on the callback.
        RelativeLayout oneClickButton = new RelativeLayout(context);
        oneClickButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams oneClickParams = new LinearLayout.LayoutParams(
            (int) (size[0] * 0.35),
            (int) (size[1] * 0.07)
        );

        TextView oneClickText = new TextBuilder(context).setBold(false).setUnderline(true).setStroke(true).setTextSize((int) (size[0] * 0.032)).setStrokeWidth(6).setTypeface(typeface)
            .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_login"))).build();
        oneClickButton.addView(oneClickText);
        oneClickButton.setOnClickListener(new PhoneLoginSwitchClickListener(this));
        passwordInputLayout.addView(oneClickButton, oneClickParams);

        accountListLayer = new RelativeLayout(context);
        // Being clickable, the overlay consumes taps so they do not reach the password form
        // beneath it while it is shown.
        accountListLayer.setClickable(true);
        accountListLayer.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_a"));
        RelativeLayout.LayoutParams bottomContainerParams = new RelativeLayout.LayoutParams(
            (int) (size[0] * 0.65),
            (int) (size[1] * 0.52)
        );
        bottomContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentLayout.addView(accountListLayer, bottomContainerParams);
        // Starts GONE; onSelect, reset and refreshAccounts set it to GONE again.
        accountListLayer.setVisibility(GONE);
        accountView = new PasswordListView(context);
        accountListLayer.addView(accountView);
        setupAccountView();
        return this;
    }


    // Fills the fields with the newest saved account that has a password, or clears them.
    public void refreshAccounts() {


        // Example: a saved list [a with password "x", b with "", c with null] is scanned c, b, a.
        // TextUtils.isEmpty is true for "" and null, so a fills the fields.
        List<UserModel> userList = SdkSettings.getUserList();
        boolean hasAccount = false;

        if (userList != null && userList.size() > 0) {
            for (int i = userList.size() - 1; i >= 0; i--) {
                UserModel user = userList.get(i);
                if (!TextUtils.isEmpty(user.getPassword())) {
                    usernameField.getEditView().setText(user.getUsername());
                    passwordField.getEditView().setText(user.getPassword());
                    passwordField.getEditView().setSelection(passwordField.getEditText().length());
                    hasAccount = true;
                    break;
                }
            }
        }

        // No entry has a password, which also covers an empty or null list, so both fields are
        // cleared and the dropdown is closed.
        if (!hasAccount) {
            usernameField.setRightIconSelected(false);
            accountListLayer.setVisibility(View.GONE);
            passwordField.getEditView().setText("");
            usernameField.getEditView().setText("");
        }

        // Runs whether or not the fields were filled, so the dropdown and title bar match the list
        // after a removal.
        accountView.setUserList(SdkSettings.getUserList());
        accountView.refresh();
        updateTitleVisibility();
    }

    /**
     * Returns the form to its default state: icons unselected, password masked, dropdown hidden,
     * then fields refilled by refreshAccounts.
     */
    public void reset() {
        if (usernameField != null) {
            usernameField.setRightIconSelected(false);
        }
        if (passwordField != null) {
            passwordField.setRightIconSelected(false);
            passwordField.getEditView().setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (accountListLayer != null) {
            accountListLayer.setVisibility(View.GONE);
        }

        refreshAccounts();
    }

}
