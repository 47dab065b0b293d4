/*
 * Builds a scrollable list of saved accounts, one row per UserModel, each row a
 * JhMultEditAndImgLayout followed by a divider line. Callers set sizes, users and the listener
 * through chained setters that return this, then call reload. The constructor builds nothing, so
 * nothing shows until reload is called. Each row passes this view and its user to
 * HistoryItemClickListener for a row click, and to RemoveHistoryClickListener for a click on the
 * row's right icon. Row and padding sizes are fractions of baseWidth, and divider widths are
 * fractions of itemWidth.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

public class AccountListView extends ScrollView {

    private int topMargin = -1;
    private int leftMargin = -1;

    private int baseWidth;
    private int spacing = -1;
    private int textSize = -1;
    private int textColor = -1;
    private int dividerColor = -1;
    /**
     * -1 selects the default divider, a 1px colored line; any other value is used as a drawable
     * resource drawn dividerHeight pixels tall.
     */
    private int dividerBackground = -1;
    private int dividerHeight = 2;
    private int itemWidth;
    private int itemHeight = 50;
    /**
     * -1 means unset; the first build computes it from baseWidth and keeps it, so a later
     * setBaseWidth does not change it on reload.
     */
    private int itemPadding = -1;


    /**
     * Rows are built from last to first; null builds an empty list.
     */
    private List<UserModel> users;
    /**
     * Package-visible, so other classes in this package can read it.
     */
    AccountCallback listener;


    Context context;

    public AccountListView(Context context) {
        super(context);
        this.context = context;
    }

    public AccountListView setBaseWidth(int baseWidth) {
        this.baseWidth = baseWidth;
        return this;
    }

    public AccountListView setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        return this;
    }

    public AccountListView setUsers(List<UserModel> users) {
        this.users = users;
        return this;
    }

    public AccountListView setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }


    /**
     * Called from reload after removeAllViews, because a ScrollView accepts only one direct child
     * and this method adds a new one each time.
     */
    private void buildItems() {
        setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        LinearLayout main = new LinearLayout(context);
        main.setGravity(Gravity.CENTER_HORIZONTAL);
        main.setOrientation(LinearLayout.VERTICAL);
        main.setClickable(true);
        addView(main);

        // The empty container is still added when users is null, so the scroll view always has its
        // single child after a build.
        if (users == null) {
            return;
        }

        // Items are added in reverse list order
        for (int i = users.size() - 1; i >= 0; i--) {
            // With users [A, B, C] the rows read C, B, A from top to bottom.
            UserModel user = users.get(i);


            RelativeLayout layout = new RelativeLayout(context);
            // The row box is 68% by 17.2% of baseWidth; with baseWidth 1000 it is 680 by 172.
            main.addView(layout, new RelativeLayout.LayoutParams((int) (baseWidth * 0.68), (int) (baseWidth * 0.172)));

            if (itemPadding == -1) {
                // With baseWidth 1000 this gives 82.
                itemPadding = (int) (baseWidth * 0.0825);
            }

            int padding = itemPadding;
            JhMultEditAndImgLayout jhEditLayout = new JhMultEditAndImgLayout(context);
            // An entry with an empty password is shown as a phone entry with the phone icon and
            // left width -1; otherwise it gets the account icon at 7.46% of baseWidth. rebuild
            // runs last so it sees all the values set before it.
            jhEditLayout
                    .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", TextUtils.isEmpty(user.getPassword()) ? "xp_jh_phone_bg" : "xp_jh_account_bg"))
                    .setLeftIconWidth(TextUtils.isEmpty(user.getPassword()) ? -1 : (int) (baseWidth * 0.0746))
                    .setCenterIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_phone_quick_login_clock"))
                    .setRightIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_icon_remove"))
                    .setHeight(itemHeight)
                    .setWidth(baseWidth)
                    .rebuild();

            jhEditLayout.setOnClickListener(new HistoryItemClickListener(this, user));

            // Phone entries show the phone number, and password entries show the username.
            if (TextUtils.isEmpty(user.getPassword()))
                jhEditLayout.setEditText(user.getPhone());
            else
                jhEditLayout.setEditText(user.getUsername());
            jhEditLayout.setTimeText(user.getTimes());

            // Only the right icon area removes the entry; a click anywhere else on the row goes to
            // the row listener.
            jhEditLayout.getRightLayout().setOnClickListener(new RemoveHistoryClickListener(this, user));

            RelativeLayout.LayoutParams jhLayoutParams = new RelativeLayout.LayoutParams((int) (baseWidth * 0.68), (int) (baseWidth * 0.172));
            jhLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            layout.addView(jhEditLayout, jhLayoutParams);


            // A divider follows every row, including the last one.
            View itemDivider = new View(context);
            if (dividerBackground == -1) {
                if (dividerColor == -1) {
                    dividerColor = Color.parseColor("#c7c7c7");
                }
                itemDivider.setBackgroundColor(dividerColor);
                // With itemWidth 600 the line is 498 pixels wide and 1 pixel high.
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams((int) (itemWidth * 0.83), 1);
                main.addView(itemDivider, lineParams);

            } else {
                itemDivider.setBackgroundResource(dividerBackground);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(itemWidth, dividerHeight);
                main.addView(itemDivider, lineParams);
            }
        }
    }

    public AccountListView setListener(AccountCallback listener) {
        this.listener = listener;
        return this;
    }

    public AccountListView setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /**
     * Rebuilds the whole list from the current field values, so call it again after changing users
     * or sizes.
     */
    public void reload() {
        removeAllViews();
        buildItems();
    }
}
