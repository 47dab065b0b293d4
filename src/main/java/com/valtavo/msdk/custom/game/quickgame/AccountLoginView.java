/*
 * Builds the account-and-password login screen and keeps its fields in step with the saved user
 * list from SdkSettings. buildContent lays out a title bar, a password field, register and
 * forgot-password links, login and phone-login buttons, a hidden dropdown of saved accounts and,
 * drawn over all of them, the username field; it then configures the dropdown list and prefills
 * the fields. refreshAccountFields refills the inputs from the newest saved user that has a
 * password, and clearFields resets the dropdown and masking before calling it. Clicks go to
 * listener objects built with this view, which reach its package-private fields.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PopupListener;
import com.valtavo.msdk.model.UserModel;
import base.lib.core.util.log.Logger;

import java.util.List;

public class AccountLoginView extends BaseLinearLayout {

    private TitleBar titleBar;
    /**
     * Package-private, like the next two fields and loginListener, so same-package listener
     * objects that are given this view can read the inputs and the popup.
     */
    QgEditView usernameView;
    QgEditView passwordView;
    RelativeLayout accountPopupLayout;
    private PasswordListView accountListView;
    private Typeface typeface;
    PopupListener loginListener;


    public AccountLoginView(Context context) {
        super(context, LayoutRatios.RATIO_O);
    }

    /**
     * Returns this so it can be chained onto construction before the view is built.
     */
    public AccountLoginView setLoginListener(PopupListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

    /**
     * Children go into one RelativeLayout in a fixed order: the content column first, then the
     * account popup, then the row holding the username field. Later views draw over earlier ones,
     * so the open dropdown covers the password field while the username field stays on top of it.
     */
    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg"));
        titleBar = (TitleBar) new TitleBar(context)
                .setShowCancel(true)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_login")))
                .setCancelCallback(new LoginCancelListener(this))
                .setTitleClickListener(new LoginTitleClickListener(this))
                .rebuild();
        addView(titleBar);

        // Holds the overlapping layers. The title bar sits above it in this vertical layout, so
        // every margin below is measured from this layout's top.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        addView(relativeLayout, layoutParams);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(contentLayout, layoutParams);

        // 密码
        passwordView = ((QgEditView) (new QgEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_qg_icon_p"))
                .setRightIcon(AppUtils.getResourceId(context, "drawable", "xp_qg_selector_eye"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_password")))
                .setTopMargin((int) (size[1] * 0.18))
                .setPasswordMode(true)
                .rebuild()));
        // The password field's 0.18 top margin leaves room for the username field, which lives in
        // a separate layer. With size[1] = 720 the username field spans 32 to 100 pixels and the
        // password field starts at 129.
        contentLayout.addView(passwordView);

        LinearLayout actionLayout = new LinearLayout(context);
        actionLayout.setGravity(Gravity.CENTER_VERTICAL);
        actionLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A width of 0.6178 of size[0] matches the edit fields' width, so the links line up with
        // the field edges.
        contentLayout.addView(actionLayout, new LinearLayout.LayoutParams((int) (size[0] * 0.6178),
                (int) (size[1] * 0.12)));

        TextView noAccountView = new TextView(context);
        noAccountView.setIncludeFontPadding(false);
        noAccountView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_no_account")) + " ");
        noAccountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.03));
        noAccountView.setTextColor(Color.parseColor("#B1A4A3"));
        noAccountView.setTypeface(typeface);
        actionLayout.addView(noAccountView);

        TextView registerView = new TextBuilder(context)
                .setUnderline(false)
                .setBold(false)
                .setItalic(false)
                .setTextSize((int) (size[0] * 0.03))
                .setTextColor(Color.parseColor("#C98555"))
                .setTypeface(typeface)
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_onekey")))
                .build();
        actionLayout.addView(registerView);
        registerView.setOnClickListener(new OneKeyLoginClickListener(this));

        View spaceView = new View(context);
        LinearLayout.LayoutParams selectorLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        selectorLayoutParams.weight = 1.0f;
        // The weighted empty view takes all spare width, which pushes the forgot-password link to
        // the right end of the row.
        actionLayout.addView(spaceView, selectorLayoutParams);

        TextView forgetPasswordView = new TextBuilder(context)
                .setUnderline(false)
                .setBold(false)
                .setItalic(false)
                .setTextSize((int) (size[0] * 0.03))
                .setTextColor(Color.parseColor("#C98555"))
                .setTypeface(typeface)
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_forget_password")))
                .build();
        actionLayout.addView(forgetPasswordView);
        forgetPasswordView.setOnClickListener(new LoginPanelClickListener(this));

        ActionButton loginButton = new ActionButton(context);
        loginButton.setMarginTop((int) (size[1] * 0.015));
        loginButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_login_but")));
        loginButton.setTypeface(typeface);
        loginButton.setListener(new LoginSubmitClickListener(this));
        contentLayout.addView(loginButton.rebuild());


        //手机号登录
        ActionButton phoneLoginBtn = new ActionButton(context);
        phoneLoginBtn.setMarginTop((int) (size[1] * 0.012));
        phoneLoginBtn.setHeight((int) (size[1] * 0.09));
        phoneLoginBtn.setWidth((int) (size[0] * 0.3));
        phoneLoginBtn.setTextColor(Color.parseColor("#C98555"));
        phoneLoginBtn.setBackgroundRes(0);
        phoneLoginBtn.setBold(false);
        phoneLoginBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_login")));
        phoneLoginBtn.setTypeface(typeface);
        phoneLoginBtn.setListener(new LoginSecondaryClickListener(this));
        contentLayout.addView(phoneLoginBtn.rebuild());

        //账号列表
        accountPopupLayout = new RelativeLayout(context);
        // Clickable so that taps on the popup's background are consumed instead of reaching the
        // password field and buttons it covers.
        accountPopupLayout.setClickable(true);
        accountPopupLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_delete_a"));
        RelativeLayout.LayoutParams popupLayoutParams = new RelativeLayout.LayoutParams((int) (size[0] * 0.6178),
                (int) (size[1] * 0.378));
        // With size[1] = 720 the 0.135 top margin gives 97 px, which starts the popup 3 px above
        // the username field's 100 px bottom edge. That strip stays hidden behind the field, since
        // the field is drawn later.
        popupLayoutParams.topMargin = (int) (size[1] * 0.135);
        popupLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(accountPopupLayout, popupLayoutParams);
        // Starts hidden; refreshAccountFields and clearFields hide it again.
        accountPopupLayout.setVisibility(View.GONE);

        //账号listview
        accountListView = new PasswordListView(context);
        RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                (int) (size[1] * 0.5));
        listLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        accountPopupLayout.addView(accountListView, listLayoutParams);

        LinearLayout fieldsLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams fieldsLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        fieldsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        relativeLayout.addView(fieldsLayout, fieldsLayoutParams);

        // 账号
        usernameView = ((QgEditView) (new QgEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_qg_icon_a"))
                .setRightIcon(AppUtils.getResourceId(context, "drawable", "xp_qg_selector_arrow"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_username")))
                .setTopMargin((int) (size[1] * 0.045))
                .setRightIconListener(new ToggleDropdownClickListener(this))
                .rebuild()));
        fieldsLayout.addView(usernameView);

        // Runs after every view exists, because the prefill in refreshAccountFields writes to
        // usernameView, passwordView and accountPopupLayout without null checks.
        initAccountList();
        return this;
    }

    /**
     * Sizes the dropdown list to the popup's 0.6178 by 0.378 box, styles it, loads the saved users
     * and registers SavedUserListener for item events. The list setup is skipped when
     * accountListView is null, but the field prefill still runs.
     */
    private void initAccountList() {
        if(accountListView != null){
            accountListView.setListHeight((int) (size[1] * 0.378));
            accountListView.setListWidth((int) (size[0] * 0.6178));
            accountListView.setScreenWidth(size[0]);
            accountListView.setUserList(SdkSettings.getUserList());
            accountListView.setTextSize((int) (size[0] * 0.036));
            accountListView.setTextColor(Color.parseColor("#C98555"));
            accountListView.setRemoveIconRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_icon_close"));
            accountListView.setIconWidth((int) (size[0] * 0.032));
            accountListView.setIconHeight((int) (size[0] * 0.032));
            accountListView.setDivider(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_delete_line"));
            accountListView.setDividerHeight((int) (size[1] * 0.003));
            accountListView.setItemPadding((int) (size[0] * 0.027));
            accountListView.setTypeface(typeface);
            accountListView.setCallback(new SavedUserListener(this));
            accountListView.refresh();
        }
        refreshAccountFields();
    }

    /**
     * Walks the saved users from the last entry backwards and fills both fields from the first
     * user with a non-empty password, leaving the cursor at the end of the password. For users [A
     * with password, B without] it picks A, because B is skipped. If the list is null, is empty or
     * holds no password, the arrow icon is deselected, the popup hidden and both fields blanked.
     * The dropdown is then reloaded from SdkSettings and the cancel control updated. This needs
     * buildContent to have run, since the views are used without null checks.
     */
    public void refreshAccountFields() {
        boolean b = false;
        List<UserModel> userList = SdkSettings.getUserList();
        Logger.debug(AppUtils.TAG, "obtainLastUserInfo: " + userList);
        if (userList != null && userList.size() > 0) {
            for (int i = userList.size() - 1; i >= 0; i--) {
                UserModel userModel = userList.get(i);
                if (!TextUtils.isEmpty(userModel.getPassword())) {
                    b = true;
                    usernameView.getEditView().setText(userModel.getUsername());
                    passwordView.getEditView().setText(userModel.getPassword());
                    passwordView.getEditView().setSelection(passwordView.getEdiText().length());
                    break;
                }
            }
        }
        if (!b) {
            usernameView.setRightIconSelected(false);
            accountPopupLayout.setVisibility(View.GONE);
            passwordView.getEditView().setText("");
            usernameView.getEditView().setText("");
        }
        accountListView.setUserList(SdkSettings.getUserList());
        accountListView.refresh();
        updateCancelVisibility();
    }

    /**
     * Returns the screen to its closed state: arrow and eye icons unselected, password masked
     * again and popup hidden. refreshAccountFields then reloads the saved users. Only the views
     * here are null-checked, so this method still needs buildContent to have run.
     */
    public void clearFields() {
        if (usernameView != null) {
            usernameView.setRightIconSelected(false);
        }
        if (passwordView != null) {
            passwordView.setRightIconSelected(false);
            passwordView.getEditView().setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (accountPopupLayout != null) {
            accountPopupLayout.setVisibility(View.GONE);
        }
        refreshAccountFields();
    }

    /**
     * Cancel is shown when no users are saved. When users are saved it is shown only if a config
     * exists and its login way reports isQq; otherwise it is hidden.
     */
    private void updateCancelVisibility() {
        if (SdkSettings.getUserList().size() > 0) {
            if(SdkSettings.getConfig()!=null && SdkSettings.getConfig().getLogin_way().isQq()){
                titleBar.getCancelLayout().setVisibility(View.VISIBLE);
            }else{
                titleBar.getCancelLayout().setVisibility(View.GONE);
            }
        } else {
            titleBar.getCancelLayout().setVisibility(View.VISIBLE);
        }
    }
}
