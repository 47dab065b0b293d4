/*
 * Builds the account-and-password login dialog sized from LayoutRatios.BIG_DIALOG. It holds a
 * title bar and an account field with an arrow icon, then a RelativeLayout holding the password
 * field, a link row, the login button, an optional phone-login link and a hidden bordered popup of
 * saved accounts drawn over them. buildContent creates every child and ends with setupAccountList,
 * which configures the PasswordListView and calls fillLastAccount. fillLastAccount, reset and
 * updateCancelVisibility dereference views made in buildContent, so they must run only after it.
 * Saved accounts are re-read from SdkSettings.getUserList() on each call, and clicks go to
 * listener classes constructed with this view.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.PasswordListView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PopupListener;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

public class AccountLoginView extends BaseLinearLayout {
    /**
     * Created by buildContent, so null until it runs; fillLastAccount writes the saved username
     * and password into accountInput and passwordInput.
     */
    JhEditView accountInput;
    JhEditView passwordInput;
    TitleBarView titleBar;
    /**
     * Overlay holding the saved-account list; it starts GONE, and fillLastAccount and reset set it
     * GONE again.
     */
    RelativeLayout popupLayout;
    PopupListener callback;
    private PasswordListView accountListView;
    /**
     * Despite the names, these hold the dialog size (size[0] and size[1]), copied partway through
     * buildContent; setupAccountList sizes the list from them, so it must run after that copy.
     */
    private int screenWidth;
    private int screenHeight;

    public AccountLoginView(Context context) {
        super(context, LayoutRatios.BIG_DIALOG);
    }

    public PasswordListView getAccountView() {
        return this.accountListView;
    }

    /**
     * Sizes the list relative to the dialog: height is half the dialog height and width 0.6573 of
     * its width, so a 600-pixel-wide dialog gives (int) 394.38 = 394. It loads the saved users,
     * wires SavedAccountCallback and refreshes, then fills the fields through fillLastAccount.
     */
    private void setupAccountList() {
        if (accountListView != null) {
            accountListView.setRemoveIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_icon_remove"));
            accountListView.setListHeight((int) (screenHeight * 0.5));
            accountListView.setListWidth((int) (screenWidth * 0.6573));
            accountListView.setScreenWidth(screenWidth);
            List<UserModel> userList = SdkSettings.getUserList();
            accountListView.setUserList(userList);
            accountListView.setCallback(new SavedAccountCallback(this));
            accountListView.refresh();
        }
        fillLastAccount();
    }

    /**
     * The cancel button is shown only when there are no saved accounts and the game flag is off;
     * either a saved account or the game flag hides it with GONE. getUserList() must return a
     * non-null list here.
     */
    private void updateCancelVisibility() {
        List<UserModel> userList = SdkSettings.getUserList();
        if (userList.size() > 0 || SdkSettings.isGameFlag()) {
            titleBar.getCancel().setVisibility(View.GONE);
        } else {
            titleBar.getCancel().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AccountLoginView setCallback(PopupListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Uses the dialog width size[0] as the unit for sizes, margins and text sizes, so the whole
     * dialog scales together. The closing setupAccountList call depends on the fields, the popup
     * and screenWidth/screenHeight set earlier in this method.
     */
    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        setOrientation(LinearLayout.VERTICAL);
        // These are RelativeLayout params, so the centering rule only applies when this view is
        // added to a RelativeLayout parent.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(this.size[0], this.size[1]);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(dialogParams);

        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        
        // The title bar's click callback is OneKeyConfirmListener and its cancel callback
        // CancelDelegate; whether cancel is visible is decided later by updateCancelVisibility.
        titleBar = new TitleBarView(context)
                .setIconName("xp_jh_account_title")
                .setClickCallback(new OneKeyConfirmListener(this))
                .setCancelCallback(new CancelDelegate(this));
        addView(titleBar.build());

        // This field's callback is MenuToggleListener; fillLastAccount and reset clear its
        // right-icon selected state alongside hiding the popup.
        accountInput = (JhEditView) new JhEditView(context)
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_account_bg"))
                .setRightIconRes(AppUtils.getResourceId(context, "drawable", "xp_selector_jh_arrow"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_username")))
                .setShowClearButton(false)
                .setCallback(new MenuToggleListener(this))
                .build();
        // With size[0] = 600 the field is 408 by 51 pixels ((int) 51.6) with a top margin of 15
        // ((int) 15.6).
        LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams((int) (this.size[0] * 0.68), (int) (this.size[0] * 0.086));
        accountParams.topMargin = (int) (this.size[0] * 0.026);
        addView(accountInput, accountParams);

        // A RelativeLayout lets popupLayout, added after contentLayout, be drawn over the password
        // field and buttons instead of pushing them down.
        RelativeLayout centerWrapper = new RelativeLayout(context);
        LinearLayout.LayoutParams centerWrapperParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(centerWrapper, centerWrapperParams);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        centerWrapper.addView(contentLayout, centerWrapperParams);

        passwordInput = (JhEditView) new JhEditView(context)
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_pwd_bg"))
                .setRightIconRes(AppUtils.getResourceId(context, "drawable", "xp_selector_jh_pwd"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_password")))
                .setShowClearButton(false)
                .setPassword(true)
                .setTopMargin((int) (this.size[0] * 0.02))
                .build();
        contentLayout.addView(passwordInput);

        LinearLayout forgotRow = new LinearLayout(context);
        forgotRow.setGravity(Gravity.CENTER_VERTICAL);
        forgotRow.setOrientation(LinearLayout.HORIZONTAL);
        // Shared width of the link row and the phone-login link: 0.653 of the dialog width, 391
        // pixels when size[0] is 600.
        int rowWidth = (int) (this.size[0] * 0.653);
        contentLayout.addView(forgotRow, new LinearLayout.LayoutParams(rowWidth, (int) (this.size[0] * 0.0866)));

        TextView noAccountText = new TextView(context);
        noAccountText.setIncludeFontPadding(false);
        // Text sizes are raw pixels from the dialog width, e.g. (int) (600 * 0.032) = 19 px, so
        // they do not follow the system font scale.
        noAccountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.032));
        noAccountText.setTextColor(Color.BLACK);
        noAccountText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_no_account")));
        forgotRow.addView(noAccountText);

        TextView registerText = new TextView(context);
        registerText.setIncludeFontPadding(false);
        registerText.setGravity(Gravity.CENTER);
        screenWidth = this.size[0];
        screenHeight = this.size[1];
        registerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenWidth * 0.032));
        registerText.setTextColor(Color.parseColor("#3b6a80"));
        LinearLayout.LayoutParams registerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        forgotRow.addView(registerText, registerParams);
        // Clicks go to OneKeySubmitListener whichever text the game flag gives this link below.
        registerText.setOnClickListener(new OneKeySubmitListener(this));

        // With the game flag set, the row shows only the underlined xp_choose_sdk link, because
        // the leading text here and the forgot-password link further down are both hidden.
        // Otherwise it reads as the no-account text followed by xp_register_onekey. The leading
        // space separates the link from that text.
        if (SdkSettings.isGameFlag()) {
            noAccountText.setVisibility(View.GONE);
            registerText.setTextColor(Color.parseColor("#3b6a80"));
            registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            registerText.setText(" " + context.getString(AppUtils.getResourceId(context, "string", "xp_choose_sdk")));
        } else {
            noAccountText.setVisibility(View.VISIBLE);
            registerText.setText(" " + context.getString(AppUtils.getResourceId(context, "string", "xp_register_onekey")));
        }

        // The weight-1 spacer takes up the row's free width, pushing the forgot-password link to
        // the right end.
        View spacer = new View(context);
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        spacerParams.weight = 1.0f;
        forgotRow.addView(spacer, spacerParams);

        TextView forgotPasswordText = new TextView(context);
        forgotPasswordText.setIncludeFontPadding(false);
        forgotPasswordText.setGravity(Gravity.CENTER);
        forgotPasswordText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_forget_password")));
        forgotPasswordText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenWidth * 0.032));
        forgotPasswordText.setTextColor(Color.parseColor("#3b6a80"));
        forgotRow.addView(forgotPasswordText, registerParams);
        forgotPasswordText.setOnClickListener(new LoginClickListener(this));

        if (SdkSettings.isGameFlag()) {
            forgotPasswordText.setVisibility(View.GONE);
        }

        TextView confirmButton = new TextView(context);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams((int) (this.size[0] * 0.68), (int) (this.size[0] * 0.08));
        confirmButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_login_but")));
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.0346));
        confirmButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
        confirmParams.topMargin = (int) (this.size[0] * 0.01);
        contentLayout.addView(confirmButton, confirmParams);
        confirmButton.setOnClickListener(new SubmitClickListener(this));

        // The phone-login link is added only when the app config does not limit the dialog to
        // account login; its click goes to RegisterClickListener.
        if (!SdkSettings.getAppConfig().isOnlyShowAccountLogin()) {
            TextView phoneLoginText = new TextView(context);
            int verticalPadding = (int) (screenWidth * 0.0333);
            phoneLoginText.setPadding(0, verticalPadding, 0, verticalPadding);
            phoneLoginText.setIncludeFontPadding(false);
            phoneLoginText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_login")));
            phoneLoginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (screenWidth * 0.0346));
            phoneLoginText.setTextColor(Color.BLACK);
            phoneLoginText.setGravity(Gravity.CENTER_HORIZONTAL);
            contentLayout.addView(phoneLoginText, new LinearLayout.LayoutParams(rowWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            phoneLoginText.setOnClickListener(new RegisterClickListener(this));
        }

        popupLayout = new RelativeLayout(context);
        // Being clickable, the popup consumes touches, so taps on it do not reach the password
        // field or buttons beneath it.
        popupLayout.setClickable(true);
        popupLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_arrow_bg"));
        // Four 2-pixel black views pinned to the top, bottom, left and right edges draw a border
        // around the popup.
        View popupTop = new View(context);
        popupTop.setBackgroundColor(Color.BLACK);
        View popupBottom = new View(context);
        popupBottom.setBackgroundColor(Color.BLACK);
        View popupLeft = new View(context);
        popupLeft.setBackgroundColor(Color.BLACK);
        View popupRight = new View(context);
        popupRight.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams popupTopParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
        popupTopParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        popupLayout.addView(popupTop, popupTopParams);
        RelativeLayout.LayoutParams popupBottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
        popupBottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        popupLayout.addView(popupBottom, popupBottomParams);
        RelativeLayout.LayoutParams popupLeftParams = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.MATCH_PARENT);
        popupLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        popupLayout.addView(popupLeft, popupLeftParams);
        RelativeLayout.LayoutParams popupRightParams = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.MATCH_PARENT);
        popupRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        popupLayout.addView(popupRight, popupRightParams);
        // The popup is 0.67 of the dialog width by 0.45 of its height. It is offset 0.16 of the
        // width from the left and sits at the top of the wrapper, just under the account field.
        RelativeLayout.LayoutParams popupLayoutParams = new RelativeLayout.LayoutParams((int) (this.size[0] * 0.67), (int) (screenHeight * 0.45));
        popupLayoutParams.leftMargin = (int) (this.size[0] * 0.16);
        centerWrapper.addView(popupLayout, popupLayoutParams);
        popupLayout.setVisibility(View.GONE);

        // Must come last: setupAccountList calls fillLastAccount, which uses accountInput,
        // passwordInput, popupLayout and this list view.
        accountListView = new PasswordListView(context);
        popupLayout.addView(accountListView);
        setupAccountList();
        return this;
    }

    /**
     * Fills both fields from the first account with a password found by the backward scan below.
     * If there is none, it clears both fields and hides the popup. Either way it then reloads the
     * popup list and the cancel button state. With saved accounts [A with password, B without],
     * the loop starts at B, skips it, and fills A; a null or empty list clears the fields.
     */
    public void fillLastAccount() {
        boolean hasCompleteAccount = false;
        List<UserModel> accounts = SdkSettings.getUserList();

        // Use the most recent saved account that still has a password
        if (accounts != null && accounts.size() > 0) {
            for (int i = accounts.size() - 1; i >= 0; i--) {
                UserModel model = accounts.get(i);
                if (!TextUtils.isEmpty(model.getPassword())) {
                    accountInput.setEditText(model.getUsername());
                    // Puts the cursor after the filled text.
                    accountInput.getEditView().setSelection(accountInput.getEditText().length());
                    passwordInput.setEditText(model.getPassword());
                    passwordInput.getEditView().setSelection(passwordInput.getEditText().length());
                    hasCompleteAccount = true;
                    break;
                }
            }
        }

        // Only this no-match case touches the popup; when an account was filled, its visibility is
        // left as it was.
        if (!hasCompleteAccount) {
            accountInput.setRightIconSelected(false);
            popupLayout.setVisibility(View.GONE);
            passwordInput.setEditText("");
            accountInput.setEditText("");
        }

        accountListView.setUserList(SdkSettings.getUserList());
        accountListView.refresh();
        updateCancelVisibility();
    }

    /**
     * Deselects both right icons, masks the password again with PasswordTransformationMethod,
     * hides the popup, then refills the fields through fillLastAccount.
     */
    public void reset() {
        if (accountInput != null) {
            accountInput.setRightIconSelected(false);
        }
        if (passwordInput != null) {
            passwordInput.setRightIconSelected(false);
            passwordInput.getEditView().setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (popupLayout != null) {
            popupLayout.setVisibility(View.GONE);
        }
        fillLastAccount();
    }
}
