/*
 * Builds the login-choice panel: a title bar with its cancel and service parts hidden, a player
 * icon, a primary one-key register-and-login button and a plain secondary button for other login
 * methods. Both buttons report to loginOptionListener through small listener classes that check
 * for null. The primary button maps to onFourthClick and the secondary button to onFirstClick.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class LoginOptionView extends BaseLinearLayout {

    private TitleBar titleBar;
    ClickActionsListener loginOptionListener;

    public LoginOptionView(Context context) {
        super(context, LayoutRatios.PANEL);
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg"));
        titleBar = (TitleBar) new TitleBar(context).setShowCancel(false).setShowService(false).setTopMargin((int) (size[1] * 0.032)).setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_login_or_register"))).build();
        addView(titleBar);

        ImageView img = new ImageView(context);
        img.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_player"));
        // Both sides are taken from the width (23.569%, about 235 px for a 1000 px panel), so the
        // icon stays square whatever the panel height.
        LayoutParams ps = new LayoutParams((int) (size[0] * 0.23569), (int) (size[0] * 0.23569));
        ps.topMargin = (int) (size[1] * 0.076);
        addView(img, ps);

        ActionButton a3b = new ActionButton(context);
        a3b.setTopMargin((int) (size[1] * 0.076));
        a3b.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login")));
        // A primary click reaches loginOptionListener.onFourthClick.
        a3b.setCancelListener(new OneKeyLoginListener(this));
        addView(a3b.build());

        ActionButton a2b = new ActionButton(context);
        a2b.setTopMargin((int) (size[1] * 0.03219));
        a2b.setHeight((int) (size[1] * 0.12));
        a2b.setWidth((int) (size[0] * 0.45));
        a2b.setTextColor(Color.parseColor("#9d572a"));
        a2b.setBackgroundRes(0);
        a2b.setBold(false);
        a2b.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_other_login")));
        // A secondary click reaches loginOptionListener.onFirstClick.
        a2b.setCancelListener(new OtherLoginListener(this));
        addView(a2b.build());
        return this;
    }

    public LoginOptionView setLoginOptionListener(ClickActionsListener loginOptionListener) {
        this.loginOptionListener = loginOptionListener;
        return this;
    }
}
