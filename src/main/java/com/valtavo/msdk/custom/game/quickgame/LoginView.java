/*
 * Builds the login screen body: a title bar, a player icon and a one-key login-or-register button,
 * followed by controls that depend on the app config. buildContent reads isUseThirdLogin from
 * SdkSettings each time it runs; when true it adds an other-login button and a
 * LoginTypeSwitchView, and when false only an other-login button with a different listener. Every
 * click and switch listener is constructed with this view, which keeps the ClickActionsListener
 * set through setListener in a package-visible field.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class LoginView extends BaseLinearLayout {

    /**
     * Set through setListener and kept package-visible, like the listener fields of the other
     * views in this package.
     */
    ClickActionsListener listener;
    private TitleBar loginButton;
    /**
     * Copied from the app config at the start of buildContent; it chooses which of the two layouts
     * is built.
     */
    private boolean useThirdLogin = false;

    public LoginView(Context context) {
        super(context , LayoutRatios.RATIO_LOGIN);
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        useThirdLogin = SdkSettings.getAppConfig().isUseThirdLogin();

        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg"));
        // The result of build() is cast back to TitleBar, so build must return a TitleBar or the
        // cast throws ClassCastException.
        loginButton = (TitleBar) new TitleBar(context)
                .setShowCancel(false)
                .setShowService(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_login_or_register")))
                .build();
        addView(loginButton);
        ImageView ivLogo = new ImageView(context);
        ivLogo.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_icon_player"));
        // Both icon sides scale with size[0]: with size[0] = 600 the icon is (int)155.4 = 155 by
        // 162 pixels; only its top margin differs between branches.
        LayoutParams llParam = new LayoutParams((int) (size[0] * 0.259), (int)(size[0] * 0.27));
        // In this branch every vertical margin scales with size[0]; in the other branch they scale
        // with size[1].
        if(useThirdLogin){
            llParam.topMargin = (int) (size[0] * 0.02);
            addView(ivLogo, llParam);
            //中间按钮-登录注册
            ActionButton loginBtn = new ActionButton(context);
            loginBtn.setMarginTop((int) (size[0] * 0.02666));
            loginBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login")));
            loginBtn.setListener(new ThirdLoginOneKeyClickListener(this));
            addView(loginBtn.build());

            //其他登录方式
            ActionButton otherBtn = new ActionButton(context);
            otherBtn.setMarginTop((int) (size[0] * 0.02));
            otherBtn.setHeight((int)(size[0] * 0.033));
            otherBtn.setWidth((int)(size[0] * 0.488));
            otherBtn.setTextColor(Color.parseColor("#C98555"));
            otherBtn.setTextSize((int) (size[0] * 0.033));
            otherBtn.setBackgroundRes(0);
            otherBtn.setBold(false);
            otherBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_other_login")));
            otherBtn.setListener(new NoOpClickListener(this));
            addView(otherBtn.build());

            LoginTypeSwitchView loginTypeView = new LoginTypeSwitchView(context );
            loginTypeView.setTopMargin((int) (size[0] * 0.02266));
            loginTypeView.setSwitchListener(new DelegateStateListener(this));
            addView(loginTypeView.build());
        }else{
            // For example size[1] = 400 gives a top margin of (int)(400 × 0.036) = 14 pixels.
            llParam.topMargin = (int) (size[1] * 0.036);
            addView(ivLogo, llParam);

            //中间按钮-登录注册
            ActionButton loginBtn = new ActionButton(context);
            loginBtn.setMarginTop((int) (size[1] * 0.037));
            loginBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login")));
            loginBtn.setListener(new FourthActionRelayListener(this));
            addView(loginBtn.build());

            //其他登录方式
            ActionButton otherBtn = new ActionButton(context);
            otherBtn.setMarginTop((int) (size[1] * 0.015));
            // Here the other-login button's height follows size[1], while in the third-login
            // branch it equals its text size of size[0] × 0.033.
            otherBtn.setHeight((int)(size[1] * 0.1));
            otherBtn.setWidth((int)(size[0] * 0.488));
            otherBtn.setTextColor(Color.parseColor("#C98555"));
            otherBtn.setTextSize((int) (size[0] * 0.033));
            otherBtn.setBackgroundRes(0);
            otherBtn.setBold(false);
            otherBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_other_login")));
            otherBtn.setListener(new OtherLoginClickListener(this));
            addView(otherBtn.build());
        }


        return this;
    }

    public LoginView setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
