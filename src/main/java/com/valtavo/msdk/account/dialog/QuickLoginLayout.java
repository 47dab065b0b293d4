/*
 * Builds the quick-login card. The card has a title bar, an input row showing the most recent
 * saved user with a dropdown arrow, a phone quick-login button, an other-login link and a dropdown
 * of saved users laid over the lower part. buildContent creates the views and ends with
 * initAccountList, which loads the dropdown and calls refreshLastUser to fill the row. The
 * container, list, row, listener and lastUser are package-private, so QuickLoginToggleListener and
 * the other listeners here can read and change them. All sizes are fractions of size, the card
 * width and height.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.MultEditAndImgLayout;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.custom.view.UserListView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.UserListener;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

public class QuickLoginLayout extends BaseLinearLayout {
    RelativeLayout accountListContainer;
    UserListView accountList;
    UserListener listener;
    /**
     * The user currently shown in the input row; it stays null until a saved user has been shown.
     */
    UserModel lastUser;
    LinearLayout phoneInputContainer;
    MultEditAndImgLayout phoneInput;
    private TitleBarView titleBar;

    public QuickLoginLayout(Context context2) {
        super(context2, LayoutRatios.STANDARD);
    }

    /**
     * Sizes the items from the full card size rather than from the list container, loads the users
     * and item callback, then lets refreshLastUser fill the row.
     */
    private void initAccountList() {
        if (this.accountList != null) {
            this.accountList.setItemHeight(this.size[1]);
            this.accountList.setItemWidth(this.size[0]);
            this.accountList.setScreenWidth(this.size[0]);
            this.accountList.setUsers(SdkSettings.getUserList());
            this.accountList.setOnItemListener(new AccountListCallback(this));
            this.accountList.refresh();
        }
        refreshLastUser();
    }

    /**
     * The worked sizes below assume a 600 × 500 px card.
     */
    @Override // com.valtavo.msdk.login.BaseLinearLayout
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new RelativeLayout.LayoutParams(this.size[0], this.size[1]));
        ((RelativeLayout.LayoutParams) getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        View topView = new View(this.context);
        topView.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_bg_login_top_view"));
        // The top strip is 4% of height, 20 px.
        addView(topView, new LinearLayout.LayoutParams(this.size[0], (int) (this.size[1] * 0.04d)));
        // This card has no cancel button; a service entry is shown instead.
        this.titleBar = new TitleBarView(this.context).setShowCancel(false).setShowService(true).setTitle(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_quick_login"))).setWidth(this.size[0]).setHeight(this.size[1]).build();
        addView(this.titleBar);
        View view = new View(this.context);
        view.setBackgroundColor(Color.parseColor("#e3e3e3"));
        addView(view, new RelativeLayout.LayoutParams(this.size[0], 1));
        this.phoneInputContainer = new LinearLayout(this.context);
        // The row container is 501 × 105 px with a 47 px top margin.
        LinearLayout.LayoutParams inputLayoutParams = new LinearLayout.LayoutParams((int) (this.size[0] * 0.835d), (int) (this.size[1] * 0.2106d));
        inputLayoutParams.topMargin = (int) (this.size[1] * 0.0952d);
        this.phoneInputContainer.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_bg_phone_quick_login"));
        this.phoneInput = new MultEditAndImgLayout(this.context);
        // The arrow first reports to an ExpandToggleListener; applyIconStyle passes a
        // QuickLoginToggleListener whenever a user is shown.
        this.phoneInput.setLeftIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_red_phone")).setCenterIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_phone_quick_login_clock")).setRightIconRes(AppUtils.getResourceId(this.context, "drawable", "xp_selector_arrow")).setHeight(this.size[1]).setWidth(this.size[0]).setRightIconClickCallback(new ExpandToggleListener(this)).refresh();
        this.phoneInputContainer.addView(this.phoneInput);
        addView(this.phoneInputContainer, inputLayoutParams);
        RelativeLayout content = new RelativeLayout(this.context);
        // The same params object is reused for innerLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(content, layoutParams);
        LinearLayout innerLayout = new LinearLayout(this.context);
        innerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        content.addView(innerLayout, layoutParams);
        TextButtonView loginButton = new TextButtonView(this.context);
        // setButtonHeight gets 4.5% of width (27 px); the button itself is 18% of height (90 px)
        // with an 8% (40 px) top margin.
        loginButton.setWidth(this.size[0]).setHeight(this.size[1]).setButtonHeight((int) (this.size[0] * 0.045d)).setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_phone_quick_login"))).rebuild();
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (this.size[1] * 0.18d));
        buttonLayoutParams.topMargin = (int) (this.size[1] * 0.08d);
        innerLayout.addView(loginButton, buttonLayoutParams);
        loginButton.setOnClickListener(new AccountItemClickListener(this));
        TextView useAccountLogin = new TextView(this.context);
        useAccountLogin.setIncludeFontPadding(false);
        useAccountLogin.setGravity(Gravity.CENTER);
        useAccountLogin.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_other_just_login")));
        // The text is 4.2% of card width.
        useAccountLogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.042d));
        useAccountLogin.setTextColor(Color.parseColor("#666666"));
        // The padding is 3% of height and doubled at the sides: 15 px top and bottom, 30 px left
        // and right.
        int padding = (int) (this.size[1] * 0.03d);
        useAccountLogin.setPadding(padding * 2, padding, padding * 2, padding);
        useAccountLogin.setOnClickListener(new ViewClickListener(this));
        innerLayout.addView(useAccountLogin);

        accountListContainer = new RelativeLayout(this.context);
        // Clickable, so taps on the open list are consumed rather than reaching the button
        // beneath.
        accountListContainer.setClickable(true);
        accountListContainer.setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_bg_phone_acc_list"));
        // The container is 513 × 250 px with a 25 px bottom margin. With no vertical rule it sits
        // at the top of content, just under the input row.
        RelativeLayout.LayoutParams listContainerParams = new RelativeLayout.LayoutParams((int) (this.size[0] * 0.855d), (int) (this.size[1] * 0.5d));
        listContainerParams.bottomMargin = (int) (this.size[1] * 0.05d);
        // Added after innerLayout, so the open list draws over the login button.
        listContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        content.addView(accountListContainer, listContainerParams);
        accountListContainer.setVisibility(View.GONE);

        accountList = new UserListView(this.context);
        accountListContainer.addView(accountList);
        // Last step, because refreshLastUser writes to phoneInput and to the list created above.
        initAccountList();
        return this;
    }

    /**
     * Looks only at the final entry of the saved user list, with no scan for a password. A user
     * with an empty or null password is shown by phone number with the phone icon, and any other
     * user by username with the user icon. Both cases set lastUser and the time text. A null or
     * empty list clears the row texts and leaves lastUser as it was. The dropdown is reloaded
     * either way. It needs phoneInput from buildContent.
     */
    public void refreshLastUser() {
        List<UserModel> users = SdkSettings.getUserList();
        // 1 while a user is shown, 0 to clear the row.
        int found = 1;
        if (users != null && users.size() > 0) {
            int lastIndex = users.size() - 1;
            if (lastIndex >= 0) {
                UserModel user = users.get(lastIndex);
                if (TextUtils.isEmpty(user.getPassword())) {
                    this.lastUser = user;
                    if (this.phoneInput != null) {
                        applyIconStyle("xp_icon_red_phone");
                        this.phoneInput.setEditText(user.getPhone());
                        this.phoneInput.setTimeText(user.getTimes());
                    }
                } else {
                    this.lastUser = user;
                    applyIconStyle("xp_icon_user");
                    this.phoneInput.setEditText(user.getUsername());
                    this.phoneInput.setTimeText(user.getTimes());
                }
            } else {
                found = 0;
            }
        } else {
            found = 0;
        }
        if (found == 0) {
            this.phoneInput.setEditText("");
            this.phoneInput.setTimeText("");
        }
        if (this.accountList != null) {
            this.accountList.setUsers(SdkSettings.getUserList());
            this.accountList.refresh();
        }
    }

    /**
     * Rebuilds the row's three icons around the given left icon. Only xp_icon_red_phone gets a
     * margin of 3% of width (18 px on a 600 px card); any other name passes -1. Each call gives
     * the right icon a new QuickLoginToggleListener.
     */
    void applyIconStyle(String iconName) {
        int margin = iconName.equals("xp_icon_red_phone") ? (int) (this.size[0] * 0.03d) : -1;
        this.phoneInput.setLeftIconRes(AppUtils.getResourceId(this.context, "mipmap", iconName)).setCenterIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_phone_quick_login_clock")).setRightIconRes(AppUtils.getResourceId(this.context, "drawable", "xp_selector_arrow")).setHeight(this.size[1]).setWidth(this.size[0]).setIconMargin(margin).setRightIconClickCallback(new QuickLoginToggleListener(this)).refresh();
    }

    public QuickLoginLayout setLoginCallback(UserListener callback) {
        this.listener = callback;
        return this;
    }
}
