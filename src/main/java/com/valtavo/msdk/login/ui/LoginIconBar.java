/*
 * Builds a horizontal row of three clickable image icons sized from the base layout's size array,
 * and forwards their taps to an optional ClickActionsListener. Each icon gets its own listener
 * class, which holds this bar, flips that icon's selected state and reads the shared listener
 * field. That field is read on each tap, so setListener may be called before or after
 * buildContent. The wechat, mobile and account icons report through onThirdClick, onSeventhClick
 * and onSixthClick respectively.
 */
package com.valtavo.msdk.login.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class LoginIconBar extends BaseLinearLayout {
    private int gravity = Gravity.CENTER;
    /**
     * -1 means no margin was set, so buildContent keeps the default top margin; -1 itself
     * therefore cannot be used as a real margin.
     */
    private int topMargin = -1;

    ImageView wechatIcon;
    ImageView mobileIcon;
    ImageView accountIcon;

    /**
     * Package-private so the icon click listeners can read it on each tap; while it is null, taps
     * only toggle selection.
     */
    ClickActionsListener listener;

    public LoginIconBar(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    /**
     * Call before buildContent, since that is where the margin is read and applied.
     */
    public LoginIconBar setTopMargin(int topMargin){
        this.topMargin = topMargin;
        return this;
    }


    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The row height and each icon's width are 12% of size[0]. With 1000 this gives 120 px,
        // and because each icon's height matches the row, every icon is a 120 px square.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (size[0] * 0.12));
        if (topMargin!=-1){
            params.topMargin = topMargin;
        }
        setLayoutParams(params);

        wechatIcon = new ImageView(context);

        wechatIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_wx_wechat_img"));
        LayoutParams wechatIconParam = new LayoutParams((int) (size[0] * 0.12), LayoutParams.MATCH_PARENT);
        // The middle icon is spaced out by this right margin and the account icon's left margin,
        // each 10% of size[0], e.g. 100 px for 1000.
        wechatIconParam.rightMargin = (int) (size[0] * 0.1);
        wechatIcon.setOnClickListener(new WechatIconClickListener(this));
        addView(wechatIcon,wechatIconParam);

        mobileIcon = new ImageView(context);
        mobileIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_wx_mobile_img"));
        LayoutParams mobileIconParam = new LayoutParams((int) (size[0] * 0.12), LayoutParams.MATCH_PARENT);
        mobileIcon.setOnClickListener(new MobileIconClickListener(this));
        addView(mobileIcon,mobileIconParam);

        accountIcon = new ImageView(context);
        accountIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_wx_account_img"));
        LayoutParams accountIconParam = new LayoutParams((int) (size[0] * 0.12), LayoutParams.MATCH_PARENT);
        accountIconParam.leftMargin = (int) (size[0] * 0.1);
        accountIcon.setOnClickListener(new AccountIconClickListener(this));
        addView(accountIcon,accountIconParam);

        return this;
    }

    public LoginIconBar setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
