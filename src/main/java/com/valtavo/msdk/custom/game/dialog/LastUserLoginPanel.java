/*
 * Builds the returning-user login form, sized from the RATIO_T entry of LayoutRatios: an account
 * field showing the last stored user, a login button, an other-login link and a hidden dropdown
 * holding the saved-account list. buildContent creates every view first and calls setupHistoryList
 * last, because that fills the list and then loadLastUser writes into accountInput. Each place
 * that fills the list, here and in PanelToggleListener, reads it anew from
 * SdkSettings.getUserList. lastUser, accountInput, historyList and dropdownLayout are
 * package-private so the helper listener classes can read and change them.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.UserListener;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

import java.util.List;

public class LastUserLoginPanel extends BaseLinearLayout {
    private TitleBarView titleBar;
    /**
     * Package-private so PanelToggleListener can refill and reload it; it sits inside
     * dropdownLayout.
     */
    AccountListView historyList;

    JhMultEditAndImgLayout accountInput;
    private LinearLayout inputContainer;
    /**
     * Starts GONE; PanelToggleListener flips it between GONE and VISIBLE.
     */
    RelativeLayout dropdownLayout;

    /**
     * Type codes for setEditBackground: only phoneType changes the left icon width, any other
     * value gets the account width.
     */
    private final int accountType = 1;
    private final int phoneType = 2;
    /**
     * Set by loadLastUser to the last entry of the user list; it keeps its previous value when
     * that list is null or empty.
     */
    UserModel lastUser;
    UserListener listener;

    public LastUserLoginPanel(Context context) {
        super(context, LayoutRatios.RATIO_T);
    }

    /**
     * Passes the full panel size as item height, item width and base width, and the remove-icon
     * resource id to setSpacing, before loading the users; loadLastUser runs even when historyList
     * is null.
     */
    private void setupHistoryList() {
        
        if (historyList != null) {
            historyList.setSpacing(AppUtils.getResourceId(context, "mipmap", "xp_jh_icon_remove"));
            historyList.setItemHeight(size[1]);
            historyList.setItemWidth(size[0]);
            historyList.setBaseWidth(size[0]);
            historyList.setUsers(SdkSettings.getUserList());
            // Removal events from the list rows go to an AccountRemoveCallback built with this
            // panel.
            historyList.setListener(new AccountRemoveCallback(this));
            historyList.reload();
        }
        
        loadLastUser();
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        setOrientation(LinearLayout.VERTICAL);
        // These RelativeLayout params only take effect when the panel's parent is a
        // RelativeLayout, which then centres it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0],size[1]);

        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        titleBar = new TitleBarView(context).setShowService(false).setShowServiceText(true).setIconName("xp_jh_last_login_bg");
        addView(titleBar.rebuild());
        inputContainer = new LinearLayout(context);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int)(size[0]*0.68),(int)(size[0]*0.172));
        frameParams.topMargin = (int)(size[0]*0.026);
        inputContainer.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"));
        // The first build of the account field uses ToggleVisibilityCallback and the
        // xp_selector_jh_arrow drawable; setEditBackground later rebuilds it with
        // PanelToggleListener and xp_selector_arrow.
        accountInput = new JhMultEditAndImgLayout(context);
        accountInput.setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_account_bg"))
                    .setCenterIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_phone_quick_login_clock"))
                    .setRightIconRes(AppUtils.getResourceId(context, "drawable", "xp_selector_jh_arrow")).setHeight(size[1]).setWidth(size[0])
                    .setCallback(new ToggleVisibilityCallback(this)).rebuild();

        inputContainer.addView(accountInput);
        addView(inputContainer,frameParams);
        // rl holds the button column and, stacked above it, the dropdown; later RelativeLayout
        // children draw on top, so the dropdown is added after the column.
        RelativeLayout rl = new RelativeLayout(context);
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        addView(rl,rlParams);

        LinearLayout container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.VERTICAL);
        rl.addView(container,rlParams);



        TextView login = new TextView(context);
        LinearLayout.LayoutParams loginParams = new LinearLayout.LayoutParams((int)(size[0]*0.68),(int)(size[0]*0.08));
        login.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_login_but")));
        login.setTextColor(Color.WHITE);
        login.setGravity(Gravity.CENTER);
        login.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(size[0]*0.0346));
        login.setBackgroundResource(AppUtils.getResourceId(context,"mipmap","xp_jh_text_btn_bg"));
        loginParams.topMargin = (int) (size[0]*0.066);
        container.addView(login,loginParams);
        // The login listener is built with this panel.
        login.setOnClickListener(new AccountSelectCallbackClickListener(this));

        TextView change = new TextView(context);
        change.setIncludeFontPadding(false);

        change.setGravity(Gravity.CENTER);
        change.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_other_just_login")));
        change.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(size[0]*0.032));
        change.setTextColor(Color.BLACK);
        // Equal top and bottom padding, 33 px each when size[0] = 1000, enlarges the link's tap
        // area without changing its text size.
        int pretty_log_18 = (int)(size[0]*0.0333);
        change.setPadding(0,pretty_log_18,0,pretty_log_18);

        change.setOnClickListener(new ClickListener(this));
        container.addView(change);
        dropdownLayout = new RelativeLayout(context);
        // Clickable so taps on the open dropdown are consumed there and do not reach the login
        // button or link underneath.
        dropdownLayout.setClickable(true);

        dropdownLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_arrow_bg"));
        View topBorder = new View(context);
        topBorder.setBackgroundColor(Color.BLACK);
        View bottomBorder = new View(context);
        bottomBorder.setBackgroundColor(Color.BLACK);
        View leftBorder = new View(context);
        leftBorder.setBackgroundColor(Color.BLACK);
        View rightBorder = new View(context);
        rightBorder.setBackgroundColor(Color.BLACK);
        // Four 2 px black views pinned to the four edges draw a frame around the dropdown.
        RelativeLayout.LayoutParams topBorderParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2);
        topBorderParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        dropdownLayout.addView(topBorder,topBorderParams);
        RelativeLayout.LayoutParams bottomBorderParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2);
        bottomBorderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dropdownLayout.addView(bottomBorder,bottomBorderParams);
        RelativeLayout.LayoutParams leftBorderParams = new RelativeLayout.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT);
        leftBorderParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        dropdownLayout.addView(leftBorder,leftBorderParams);
        RelativeLayout.LayoutParams rightBorderParams = new RelativeLayout.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT);
        rightBorderParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dropdownLayout.addView(rightBorder,rightBorderParams);
        // With size[0] = 1000 and size[1] = 600 the dropdown is 670 x 228 px, shifted 160 px from
        // the left.
        RelativeLayout.LayoutParams dropdownLayoutParams = new RelativeLayout.LayoutParams((int)(size[0]*0.67),(int)(size[1]*0.38));
        dropdownLayoutParams.leftMargin = (int)(size[0]*0.16);
        rl.addView(dropdownLayout, dropdownLayoutParams);

        dropdownLayout.setVisibility(View.GONE);
        historyList = new AccountListView(context);
        dropdownLayout.addView(historyList);
        
        // Must come after accountInput and historyList exist, since loadLastUser writes into both.
        setupHistoryList();

        return this;
    }

    
    /**
     * Shows the last element of the stored list: a user with an empty password gets the phone icon
     * and phone number, any other user the account icon and username, each with its times text.
     * With a null or empty list both texts are cleared instead. The history list is refilled at
     * the end either way.
     */
    public void loadLastUser() {
        boolean isFound=false;
        List<UserModel> accounts = SdkSettings.getUserList();

        if(accounts!=null && accounts.size()>0) {
            // For a list of three users max is 2, so the third entry is shown.
            int max = accounts.size()-1;

            if (max >= 0) {
                UserModel user = accounts.get(max);
                isFound = true;
                // Users without a password are shown by their phone number
                if (TextUtils.isEmpty(user.getPassword())) {
                    lastUser = user;
                    if (accountInput != null) {
                        setEditBackground("xp_jh_phone_bg", phoneType);
                        accountInput.setEditText(user.getPhone());
                        accountInput.setTimeText(user.getTimes());
                    }
                } else {
                    lastUser = user;
                    setEditBackground("xp_jh_account_bg", accountType);
                    accountInput.setEditText(user.getUsername());
                    accountInput.setTimeText(user.getTimes());
                }
            }
        }

      if(!isFound) {
            accountInput.setEditText("");
            accountInput.setTimeText("");
        }

        if(historyList!=null) {
            historyList.setUsers(SdkSettings.getUserList());
            historyList.reload();
        }


    }

    /**
     * Rebuilds the account field with the given left icon: type 2 passes -1 as the icon width, any
     * other type passes 0.0746 of size[0], e.g. 74 px when size[0] = 1000. Each call installs a
     * new PanelToggleListener as the field callback.
     */
    final void setEditBackground(String iconName, int type) {
        int iconRes = AppUtils.getResourceId(this.context, "mipmap", iconName);
        this.accountInput.setLeftIconRes(iconRes).setLeftIconWidth(type == 2 ? -1 : (int)(this.size[0] * 0.0746)).setCenterIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_phone_quick_login_clock")).setRightIconRes(AppUtils.getResourceId(this.context, "drawable", "xp_selector_arrow")).setHeight(this.size[1]).setWidth(this.size[0]).setCallback(new PanelToggleListener(this)).rebuild();
    }

    /**
     * Returns this for chaining.
     */
    public LastUserLoginPanel setListener(UserListener listener) {
        this.listener = listener;
        return this;
    }
}
