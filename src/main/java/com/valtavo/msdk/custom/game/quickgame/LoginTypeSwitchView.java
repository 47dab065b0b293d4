/*
 * Builds a centred horizontal row of three image icons: QQ, mobile and account. Each icon has its
 * own click listener class in this package. Each listener flips its icon's selected state and
 * calls a different method on the shared switchListener, so the caller tells the icons apart by
 * which callback fires. The icons exist only after buildContent runs, and setTopMargin must be
 * called before it, because the margin is copied into the row's layout params there.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickActionsListener;
import com.valtavo.msdk.account.AppUtils;

/**
 * 三方登录图标
 */
public class LoginTypeSwitchView extends BaseLinearLayout {

    /**
     * Package-private so that the icon click listeners can toggle these views. They stay null
     * until buildContent runs.
     */
    ImageView qqIcon, mobileIcon, accountIcon;

    /**
     * The QQ, mobile and account icons call onSecondClick, onSeventhClick and onSixthClick on it.
     * When it is null, a click only toggles the icon's selection.
     */
    ClickActionsListener switchListener;

    private int gravity = Gravity.CENTER;

    /**
     * -1 means no explicit top margin, so a real margin of -1 px cannot be requested.
     */
    private int topMargin = -1;

    public LoginTypeSwitchView(Context context) {
        super(context, LayoutRatios.LOGIN_PAGE);
    }

    public LoginTypeSwitchView setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        LinearLayout.LayoutParams layoutParams = null;
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The row height and each icon's width both use 4.66% of size[0]. For example, 1000 gives
        // 46 px.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (size[0] * 0.0466));
        if (topMargin != -1) {
            layoutParams.topMargin = topMargin;
        }
        // These params replace the row's own layout params, so a margin set after buildContent is
        // not applied.
        setLayoutParams(layoutParams);

        qqIcon = new ImageView(context);
        qqIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_qq_img"));
        layoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.0466), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the outer icons get a 3.33% gap, on the side facing the mobile icon, so the mobile
        // icon sits between two equal gaps.
        layoutParams.rightMargin = (int) (size[0] * 0.0333);
        qqIcon.setOnClickListener(new QqIconClickListener(this));
        addView(qqIcon, layoutParams);

        mobileIcon = new ImageView(context);
        mobileIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_mobile_img"));
        layoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.0466), LinearLayout.LayoutParams.WRAP_CONTENT);
        mobileIcon.setOnClickListener(new MobileIconClickListener(this));
        addView(mobileIcon, layoutParams);

        accountIcon = new ImageView(context);
        accountIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_account_img"));
        layoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.0466), LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) (size[0] * 0.0333);
        accountIcon.setOnClickListener(new AccountIconClickListener(this));
        addView(accountIcon, layoutParams);
        return this;
    }

    public LoginTypeSwitchView setSwitchListener(ClickActionsListener switchListener) {
        this.switchListener = switchListener;
        return this;
    }
}
