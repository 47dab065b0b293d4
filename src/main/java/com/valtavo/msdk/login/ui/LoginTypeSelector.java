/*
 * Builds a vertical white card with a top strip, a title bar and three stacked image buttons for
 * phone, account and wechat login. Apart from the card's width, every size comes from size[1].
 * Each button gets a small listener class that reads the listener field on each tap and calls
 * onSeventhClick, onSixthClick or onThirdClick. These are the same callbacks LoginIconBar uses for
 * its mobile, account and wechat icons.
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
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class LoginTypeSelector extends BaseLinearLayout {

    /**
     * Read by the three selector click listeners on each tap; while it is null, the buttons do
     * nothing.
     */
    ClickActionsListener listener;

    public LoginTypeSelector(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        setOrientation(VERTICAL);
        // The card measures size[0] by size[1] and is centred with CENTER_IN_PARENT, a rule that
        // only takes effect when the parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);

        View topView = new View(context);
        topView.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        // A strip 4% of size[1] high runs across the full card width above the title, e.g. 20 px
        // for 500.
        addView(topView, new LayoutParams(size[0], (int) (size[1] * 0.04)));

        TitleBarView titleBarView = new TitleBarView(context);
        // The setter chain returns a TitleBarView, which is reassigned here, and build() then
        // produces the view that is actually added. The service and cancel controls are turned
        // off.
        titleBarView = titleBarView
                .setShowService(false)
                .setShowCancel(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_select_login_title")))
                .setWidth(size[0]).setHeight(size[1]);
        addView(titleBarView.build());

        ImageView phoneLogin = new ImageView(context);
        phoneLogin.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_tap_bg_login_phone"));
        // Each button is 84% by 16% of size[1]. With size[1]=500 that is 420 by 80 px, with a 40
        // px gap above the first button and a 20 px gap above each of the others.
        LayoutParams phoneParams = new LayoutParams((int)(size[1]*0.84), (int)(size[1]*0.16));
        phoneParams.topMargin = (int)(size[1]*0.08);
        addView(phoneLogin, phoneParams);
        phoneLogin.setOnClickListener(new SelectorPhoneLoginClickListener(this));

        ImageView accountLogin = new ImageView(context);
        accountLogin.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_tap_bg_login_acc"));
        LayoutParams accountParams = new LayoutParams((int)(size[1]*0.84), (int)(size[1]*0.16));
        accountParams.topMargin = (int)(size[1]*0.04);
        addView(accountLogin, accountParams);
        accountLogin.setOnClickListener(new SelectorAccountLoginClickListener(this));

        ImageView wxLogin = new ImageView(context);
        wxLogin.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_wx_bg_login_wx"));
        LayoutParams loginParams = new LayoutParams((int)(size[1]*0.84), (int)(size[1]*0.16));
        loginParams.topMargin = (int)(size[1]*0.04);
        addView(wxLogin, loginParams);
        wxLogin.setOnClickListener(new WechatLoginClickListener(this));

        return this;
    }

    public LoginTypeSelector setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
