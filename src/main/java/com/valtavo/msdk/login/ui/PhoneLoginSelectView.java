/*
 * Builds a login panel with the same header strip, title bar and three tile slots as
 * LoginTypeSelectView, but hides the first and last tiles so only the middle one shows. Sizes come
 * from the inherited size array, where size[0] is the width and size[1] the height. Each tile has
 * its own listener class that reads this view's listener field when clicked, so clicks that arrive
 * before setListener are dropped.
 */
package com.valtavo.msdk.login.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.ui.LayoutSize;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class PhoneLoginSelectView extends BaseLinearLayout {
    /**
     * Read by the tile listeners at click time; while it is null, every click is dropped.
     */
    ClickActionsListener listener;

    public PhoneLoginSelectView(Context context) {
        super(context, LayoutSize.LOGIN);
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(rootParams);

        View header = new View(context);
        header.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        addView(header, new LinearLayout.LayoutParams(size[0], (int) (size[1] * 0.04)));

        TitleBarView titleBarView = new TitleBarView(context);
        addView(titleBarView.setShowService(false)
                .setShowCancel(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_select_login_title")))
                .setWidth(size[0])
                .setHeight(size[1])
                .build());

        // Invisible entries still take up their space in the layout
        ImageView oneKeyTap = new ImageView(context);
        oneKeyTap.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_tap_bg_login_phone"));
        // Both sides come from the height, which gives 504 by 96 px at a height of 600.
        LinearLayout.LayoutParams oneKeyParams = new LinearLayout.LayoutParams(
                (int) (size[1] * 0.84),
                (int) (size[1] * 0.16));
        oneKeyParams.topMargin = (int) (size[1] * 0.04);
        // An invisible view gets no touch events, so PhoneLoginTapListener reports onSeventhClick
        // here only if the tile is made visible later.
        oneKeyTap.setVisibility(View.INVISIBLE);
        addView(oneKeyTap, oneKeyParams);
        oneKeyTap.setOnClickListener(new PhoneLoginTapListener(this));

        ImageView phoneTap = new ImageView(context);
        phoneTap.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_tap_bg_login_tap"));
        RelativeLayout.LayoutParams phoneParams = new RelativeLayout.LayoutParams(
                (int) (size[1] * 0.84),
                (int) (size[1] * 0.16));
        // The gap is 10.2% of the height, truncated, so a height of 600 gives 61 px from 61.2.
        phoneParams.topMargin = (int) (size[1] * 0.102);
        addView(phoneTap, phoneParams);
        // This visible tile is the one tap target and reports onFifthClick.
        phoneTap.setOnClickListener(new TapLoginListener(this));

        ImageView accountTap = new ImageView(context);
        accountTap.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_tap_bg_login_acc"));
        LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(
                (int) (size[1] * 0.84),
                (int) (size[1] * 0.16));
        accountParams.topMargin = (int) (size[1] * 0.04);
        // Hidden like the first tile. If it is shown, its clicks become onSixthClick through
        // AccountLoginListener.
        accountTap.setVisibility(View.INVISIBLE);
        addView(accountTap, accountParams);
        accountTap.setOnClickListener(new AccountLoginListener(this));
        return this;
    }

    public PhoneLoginSelectView setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
