/*
 * Builds a scrolling list of every saved account in reverse list order. Each row holds a
 * MultEditAndImgLayout, a delete icon and a divider. Accounts without a password show their phone
 * number and a different left icon, and the others show the username. Setters only store values,
 * and refresh clears and rebuilds. Taps on the row or its inner layout report onSelect, and delete
 * taps open a dialog that leads to onRemove.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.AccountCallback;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

public class UserListView extends ScrollView {

    private int textColor = -1;

    private int textSize = -1;

    private int screenWidth;

    /**
     * Width of each row and divider. It also scales the default remove icon and color dividers.
     */
    private int itemWidth;

    private int removeIconRes = -1;

    private int removeIconWidth = -1, removeIconHeight = -1;

    private int lineColor = -1;

    private int lineResource = -1;

    /**
     * Applies only to resource dividers.
     */
    private int lineHeight = 2;

    /**
     * Passed to each inner layout as its height. A quarter of it is the default remove icon
     * height.
     */
    private int itemHeight = 50;

    /**
     * Filled from screenWidth on the first row built and then kept for later rebuilds.
     */
    private int leftMargin = -1;

    private List<UserModel> users;

    /**
     * Read at click time by the row, inner-layout and remove listeners.
     */
    AccountCallback listener;

    Context context;

    public UserListView(Context context) {
        super(context);
        this.context = context;
    }

    public UserListView setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        return this;
    }

    public UserListView setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        return this;
    }

    public UserListView setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    private void buildItems() {

        setOverScrollMode(View.OVER_SCROLL_NEVER);

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setClickable(true);
        addView(layout);

        if(users == null){
            return;
        }

        // Walks backwards, so the last user in the list becomes the top row.
        for (int i = users.size() - 1; i >= 0; i--) {

            UserModel user = users.get(i);

            RelativeLayout view = new RelativeLayout(context);
            // Height wraps content, so the inner layout's itemHeight sets the row height.
            layout.addView(view, new LinearLayout.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setOnClickListener(new UserRowClickListener(this, user));

            //布局缩放因子
            //--------------------左边间距
            if (leftMargin == -1) {
                // With 1080, 1080 × 0.0825 = 89.1, which gives 89 px.
                leftMargin = (int)(this.screenWidth*0.0825);
            }
            RelativeLayout.LayoutParams leftMarginParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            leftMarginParam.leftMargin = leftMargin;
            leftMarginParam.addRule(RelativeLayout.CENTER_VERTICAL);

            MultEditAndImgLayout layout1 = new MultEditAndImgLayout(context);

            //缩放因子
            int ccc = -1;
            // ccc stays -1 for accounts with a password. Passwordless accounts get an icon margin
            // of 3% of screenWidth, 32 px at a width of 1080.
            if(TextUtils.isEmpty(user.getPassword())){

                ccc = ((int)(this.screenWidth*0.03));
            }




            layout1.setLeftIconRes( TextUtils.isEmpty(user.
                    getPassword())?AppUtils.getResourceId(context,"mipmap", "xp_icon_red_phone"):AppUtils.getResourceId(context,"mipmap", "xp_icon_user")).setCenterIconRes(
                    AppUtils.getResourceId(context,"mipmap", "xp_icon_phone_quick_login_clock")).setHeight(itemHeight)
                    .setIconMargin(ccc).setWidth(this.screenWidth).refresh();

            // The inner layout gets its own listener that reports the same onSelect as the row.
            layout1.setOnClickListener(new UserEditClickListener(this, user));
            if (TextUtils.isEmpty(user.getPassword())) {
                layout1.setEditText(user.getPhone());
            } else {
                layout1.setEditText(user.getUsername());
            }

            layout1.setTimeText(user.getTimes());

            view.addView(layout1, leftMarginParam);


            LinearLayout deleteLayout = new LinearLayout(context);
            deleteLayout.setGravity(Gravity.CENTER);
            // With 1080, the padding is 21 px on each side and the right margin below is 129 px.
            deleteLayout.setPadding((int)(this.screenWidth*0.02), 0, (int)(this.screenWidth*0.02), 0);
            final RelativeLayout.LayoutParams deleteLayoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deleteLayoutParam.rightMargin = (int)(this.screenWidth*0.12);
            deleteLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            deleteLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
            view.addView(deleteLayout, deleteLayoutParam);

            ImageView remove = new ImageView(context);
            if (removeIconRes != -1) {
                remove.setImageResource(removeIconRes);
            } else {
                remove.setImageResource(AppUtils.getResourceId(context,"mipmap", "xp_icon_remove"));
            }

            // Without both explicit sizes, the icon is 3% of itemWidth wide and a quarter of
            // itemHeight high, so 600 and 50 give 18 × 12 px.
            if (removeIconHeight != -1 && removeIconWidth != -1) {
                remove.setLayoutParams(new RelativeLayout.LayoutParams(removeIconWidth, removeIconHeight));
            } else {
                remove.setLayoutParams(new RelativeLayout.LayoutParams((int)(itemWidth*0.03), itemHeight / 4));
            }
            deleteLayout.addView(remove);
            deleteLayout.setOnClickListener(new UserListRemoveClickListener(this,user));

            View line = new View(context);
            if (lineResource == -1) {
                if (lineColor == -1) {
                    lineColor = Color.parseColor("#c7c7c7");
                }
                line.setBackgroundColor(lineColor);
                // Color dividers are 83% of itemWidth and 1 px high, so 600 gives 498 px.
                LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams((int)(this.itemWidth*0.83),1);
                layout.addView(line, lineParam);
            } else {
                line.setBackgroundResource(lineResource);
                layout.addView(line, new LinearLayout.LayoutParams(itemWidth, lineHeight));
            }
        }
    }

    public UserListView setUsers(List<UserModel> users) {
        this.users = users;
        return this;
    }

    public UserListView setOnItemListener(AccountCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * ScrollView allows only one direct child, so the old container must be removed before
     * buildItems adds a new one.
     */
    public void refresh() {
        removeAllViews();
        buildItems();
    }
}
