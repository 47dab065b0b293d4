/*
 * Builds a login panel with a header strip, a title bar, an avatar image and a single
 * IconButtonView stacked vertically, sized from the inherited size array (size[0] is the width,
 * size[1] the height). A click on the button reaches the listener set through setListener as
 * onThirdClick, by way of WxLoginClickListener, which reads the listener field at click time. The
 * avatar has no click handler.
 */
package com.valtavo.msdk.login.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.IconButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.ui.LayoutSize;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class WxLoginView extends BaseLinearLayout {
    /**
     * Null until setListener is called, and button clicks are dropped while it is null.
     */
    ClickActionsListener listener;

    public WxLoginView(Context context) {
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
        addView(titleBarView.setShowCancel(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_login")))
                .setWidth(size[0])
                .setHeight(size[1])
                .build());

        ImageView avatar = new ImageView(context);
        avatar.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_icon_user_img"));
        // The avatar is square, with both sides taken from the width: 19.4% of 800 is 155.2, which
        // truncates to 155 px.
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(
                (int) (size[0] * 0.194),
                (int) (size[0] * 0.194));
        // The avatar and the button both sit 9% of the height below the element above them, which
        // is 54 px at a height of 600.
        avatarParams.topMargin = (int) (size[1] * 0.09);
        addView(avatar, avatarParams);

        IconButtonView wechatButton = new IconButtonView(context);
        // The button gets the full panel width and height and a text size of 4.5% of the width,
        // for example 36 at a width of 800.
        wechatButton.setWidth(size[0])
                .setHeight(size[1])
                .setTextSize((int) (size[0] * 0.045))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_third_wx_login")))
                .rebuild();
        // The height is 18% of the height: 600 gives 108 px.
        LinearLayout.LayoutParams wechatParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size[1] * 0.18));
        wechatParams.topMargin = (int) (size[1] * 0.09);
        addView(wechatButton, wechatParams);
        wechatButton.setOnClickListener(new WxLoginClickListener(this));
        return this;
    }

    public WxLoginView setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
