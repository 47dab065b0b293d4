/*
 * Builds a fixed-size login panel with a header strip, a title bar and three image tiles stacked
 * vertically, and turns a tap on each tile into a different callback on the ClickActionsListener
 * given to setListener. All sizes come from the inherited size array: size[0] is the width and
 * size[1] is the height, as passed to the root layout params. Each tile has its own listener class
 * that holds this view and reads its listener field only when clicked, so setListener may be
 * called before or after buildContent.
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

public class LoginTypeSelectView extends BaseLinearLayout {
    /**
     * Package-private so the tile listener classes can read it. While it is null, tile clicks are
     * ignored.
     */
    ClickActionsListener listener;

    public LoginTypeSelectView(Context context) {
        super(context, LayoutSize.LOGIN);
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        // These params only take effect when the parent is a RelativeLayout, where the rule
        // centres the panel.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(rootParams);

        View header = new View(context);
        header.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        // The header strip is 4% of the height, for example 24 px for a height of 600.
        addView(header, new LinearLayout.LayoutParams(size[0], (int) (size[1] * 0.04)));

        TitleBarView titleBarView = new TitleBarView(context);
        addView(titleBarView.setShowService(false)
                .setShowCancel(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_select_login_title")))
                .setWidth(size[0])
                .setHeight(size[1])
                .build());

        ImageView oneKeyTap = new ImageView(context);
        oneKeyTap.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_tap_bg_login_tap"));
        // Both sides come from the height, so each tile keeps a 0.84:0.16 shape whatever the
        // width; a height of 600 gives 504 by 96 px.
        LinearLayout.LayoutParams oneKeyParams = new LinearLayout.LayoutParams(
                (int) (size[1] * 0.84),
                (int) (size[1] * 0.16));
        // The first tile sits 8% of the height below the title bar, which is twice the 4% gap used
        // before the later tiles (48 px versus 24 px at a height of 600).
        oneKeyParams.topMargin = (int) (size[1] * 0.08);
        addView(oneKeyTap, oneKeyParams);
        // A tap on this tile becomes onFifthClick, the phone tile below gives onSeventhClick, and
        // the account tile gives onSixthClick.
        oneKeyTap.setOnClickListener(new LoginTypeTapListener(this));

        ImageView phoneTap = new ImageView(context);
        phoneTap.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_tap_bg_login_phone"));
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(
                (int) (size[1] * 0.84),
                (int) (size[1] * 0.16));
        phoneParams.topMargin = (int) (size[1] * 0.04);
        addView(phoneTap, phoneParams);
        phoneTap.setOnClickListener(new LoginTypePhoneListener(this));

        ImageView accountTap = new ImageView(context);
        accountTap.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_tap_bg_login_acc"));
        LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(
                (int) (size[1] * 0.84),
                (int) (size[1] * 0.16));
        accountParams.topMargin = (int) (size[1] * 0.04);
        addView(accountTap, accountParams);
        accountTap.setOnClickListener(new LoginTypeAccountListener(this));
        return this;
    }

    public LoginTypeSelectView setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
