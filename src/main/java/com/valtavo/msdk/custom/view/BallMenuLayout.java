/*
 * Builds a horizontal row of menu entries from a list of BallMenuModel items. The caller supplies
 * the items, the activity and a click listener through chained setters, then calls reload, which
 * clears the row and inflates one entry for each item whose is_show is 1. Each entry gets a
 * 28-unit icon loaded by Glide, a 14-unit grey label, and margins chosen by spacing mode and by
 * its place in the row. A click goes through MenuItemClickListener, which reads activity and
 * itemClickListener from this layout. setSpacingEnabled only takes effect on the next reload.
 */
package com.valtavo.msdk.custom.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.model.BallMenuModel;
import com.valtavo.startobj.util.device.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class BallMenuLayout extends LinearLayout {
    /**
     * Caller's list as given; it is filtered again on every layout pass, so changes to it show up
     * after reload.
     */
    private List<BallMenuModel> items;
    /**
     * Package-private because MenuItemClickListener reads it to open an item's link; it is also
     * the inflater and Glide context.
     */
    android.app.Activity activity;
    /**
     * Reset to true at the start of each pass; marks the first visible entry so it gets the
     * outer-edge margin.
     */
    private boolean firstItem = true;
    private boolean spacingEnabled = false;
    /**
     * Reused buffer of items with is_show 1; cleared before each rebuild so entries are not
     * counted twice.
     */
    private List<BallMenuModel> visibleItems = new ArrayList<>();
    /**
     * Package-private so MenuItemClickListener can call it after opening a link; may stay null.
     */
    OnMenuItemClickListener itemClickListener;

    public BallMenuLayout(android.content.Context context) {
        super(context);
    }

    /**
     * Only appends children and never removes any, so it is meant to run through reload, which
     * empties the row first.
     */
    private void layoutItems() {
        firstItem = true;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Without an activity there is nothing to inflate with, so the row stays empty after
        // reload's removeAllViews.
        if (activity == null) {
            Log.d(AppUtils.TAG, "MenuLayout mActivity is null");
            return;
        }

        // A null or empty list also leaves the row empty.
        if (items != null && items.size() > 0) {
            visibleItems.clear();
            for (int i = 0; i < items.size(); i++) {
                // Only the value 1 shows an item; any other value hides it.
                if (items.get(i).getIs_show() == 1) {
                    visibleItems.add(items.get(i));
                }
            }
            for (int i = 0; i < visibleItems.size(); i++) {
                final BallMenuModel model = visibleItems.get(i);
                // Inflated with a null parent, so the entry's outer layout params come from the
                // addView call below.
                android.widget.LinearLayout layout = (android.widget.LinearLayout) android.view.LayoutInflater.from(activity).inflate(AppUtils.getResourceId(activity, "layout", "xp_bubble_item2"), null);
                android.widget.ImageView iv_icon = layout.findViewById(AppUtils.getResourceId(activity, "id", "xp_menu_icon"));
                iv_icon.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
                        ScreenUtil.scaleByWidth(activity, 28),
                        ScreenUtil.scaleByWidth(activity, 28)));
                android.widget.TextView tv_menu = layout.findViewById(AppUtils.getResourceId(activity, "id", "xp_menu_name"));
                // Size is in raw pixels, scaled to screen width the same way as the icon.
                tv_menu.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleByWidth(activity, 14));
                tv_menu.setTextColor(android.graphics.Color.parseColor("#666666"));
                if (!TextUtils.isEmpty(model.getMenu_name())) {
                    tv_menu.setText(model.getMenu_name());
                }
                if (!TextUtils.isEmpty(model.getIcon())) {
                    Glide.with(activity)
                            .load(model.getIcon())
                            .into(iv_icon);
                }
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Spacing mode with three entries gives margins 22/11, 11/11, 11/22, so neighbours
                // sit 22 apart and both outer edges get 22; a single entry takes the firstItem
                // branch and gets 22/11. Without spacing, the first entry gets 24/22 and later
                // ones 0/22.
                if (spacingEnabled) {
                    if (firstItem) {
                        params.setMargins(ScreenUtil.scaleByWidth(activity, 22), 0, ScreenUtil.scaleByWidth(activity, 11), 0);
                        firstItem = false;
                    } else if (i == visibleItems.size() - 1) {
                        params.setMargins(ScreenUtil.scaleByWidth(activity, 11), 0, ScreenUtil.scaleByWidth(activity, 22), 0);
                    } else {
                        params.setMargins(ScreenUtil.scaleByWidth(activity, 11), 0, ScreenUtil.scaleByWidth(activity, 11), 0);
                    }
                } else {
                    if (firstItem) {
                        params.setMargins(ScreenUtil.scaleByWidth(activity, 24), 0, ScreenUtil.scaleByWidth(activity, 22), 0);
                        firstItem = false;
                    } else {
                        params.setMargins(ScreenUtil.scaleByWidth(activity, 0), 0, ScreenUtil.scaleByWidth(activity, 22), 0);
                    }
                }

                addView(layout, params);
                // The listener keeps this entry's own model, so each click opens that item's
                // base_url.
                layout.setOnClickListener(new MenuItemClickListener(this, model));
            }
        }

    }

    /**
     * Stores the list only; nothing is redrawn until reload.
     */
    public BallMenuLayout setItems(List<BallMenuModel> items) {
        this.items = items;
        return this;
    }

    public BallMenuLayout setActivity(android.app.Activity activity) {
        this.activity = activity;
        return this;
    }

    public BallMenuLayout setOnItemClickListener(OnMenuItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * Calling layoutItems without clearing would leave the old entries in place and add a second
     * set.
     */
    public void reload() {
        removeAllViews();
        layoutItems();
    }

    /**
     * 切换菜单项的边距方案
     */
    public boolean setSpacingEnabled(boolean spacingEnabled) {
        // Echoes the value passed in rather than the previous setting.
        this.spacingEnabled = spacingEnabled;
        return spacingEnabled;
    }

    /**
     * Called with no arguments after an item's link has been opened.
     */
    interface OnMenuItemClickListener {
        void onItemClick();
    }
}
