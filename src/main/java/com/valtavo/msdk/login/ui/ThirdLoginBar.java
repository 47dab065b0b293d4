/*
 * Builds a row of up to three login cells for QQ, wechat and TapTap, each an icon above a text
 * label. The login_way settings in SdkSettings decide which cells appear, and with no config or no
 * login_way all three are shown. The number of enabled ways sets the row width, and equal weights
 * split that width among the cells. A tap anywhere on a cell goes to FirstToggleListener,
 * SecondToggleListener or ThirdToggleListener, each of which is given this bar.
 */
package com.valtavo.msdk.login.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickActionsListener;

import java.util.ArrayList;
import java.util.List;

public class ThirdLoginBar extends BaseLinearLayout {
    private int gravity = Gravity.CENTER;
    /**
     * -1 means unset, so buildContent keeps the default top margin; set it before buildContent,
     * which is where it is read.
     */
    private int topMargin = -1;
    /**
     * Each icon field is assigned only when its cell is built, so a disabled login way leaves its
     * field null.
     */
    ImageView qqIcon;
    ImageView wechatIcon;
    ImageView tapIcon;

    /**
     * Set through setListener and package-private, so classes in this package that hold this bar
     * can read it.
     */
    ClickActionsListener listener;

    public ThirdLoginBar(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    public ThirdLoginBar setTopMargin(int topMargin){
        this.topMargin = topMargin;
        return this;
    }


    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);

        // Gets one entry per enabled way, but only when a login_way config exists; only its size
        // is used, to pick the row width.
        List<Boolean> show = new ArrayList<>();

        boolean isQq = true;
        boolean isWechat = true;
        boolean isTaptap = true;

        // Without a config or login_way, all three flags stay true and show stays empty, so all
        // three cells are built at the default 60% width.
        if (SdkSettings.getConfig() == null || SdkSettings.getConfig().getLogin_way() == null) {

        } else {
            isQq = SdkSettings.getConfig().getLogin_way().isQq();
            isWechat = SdkSettings.getConfig().getLogin_way().isWechat();
            isTaptap = SdkSettings.getConfig().getLogin_way().isTaptap();

            if (isQq) {
                show.add(isQq);
            }
            if (isWechat) {
                show.add(isWechat);
            }
            if (isTaptap) {
                show.add(isTaptap);
            }
        }

        // The row width is 60% of size[0], or 50% when exactly two ways are enabled. With
        // size[0]=1000, that is 600 px for one or three cells and 500 px for two.
        int temp = (int) (size[0] * 0.6);
        if (show.size() == 2) {
            temp = (int) (size[0] * 0.5);
        }

        // The row height is 20.4% of size[0], e.g. 204 px for 1000, which leaves room below the
        // 120 px square icon for the label.
        LayoutParams params = new LayoutParams(temp, (int) (size[0] * 0.204));
        if (topMargin!=-1){
            params.topMargin = topMargin;
        }
        setLayoutParams(params);

        // Zero width with weight 1 makes the cells share the row equally: three cells get 600/3 =
        // 200 px each, and two cells get 500/2 = 250 px.
        if (isQq) {
            LinearLayout qq = new LinearLayout(context);
            qq.setOrientation(VERTICAL);
            qq.setGravity(Gravity.CENTER);
            LayoutParams qqlayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            qqlayoutParams.weight = 1;
            qq.setLayoutParams(qqlayoutParams);

            qqIcon = new ImageView(context);
            qqIcon.setScaleType(ImageView.ScaleType.FIT_XY);

            qqIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_third_icon_qq_login"));
            LayoutParams qqIconParam = new LayoutParams((int) (size[0] * 0.12), (int) (size[0] * 0.12));
            qq.addView(qqIcon, qqIconParam);

            TextView qqText = new TextView(context);
            // The label size is given in raw pixels at 3% of size[1], e.g. 15 px for 500, so it
            // scales with the layout rather than the user's font setting.
            qqText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.03));
            qqText.setTextColor(Color.parseColor("#333333"));
            qqText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_third_qq_login")));
            qqText.setGravity(Gravity.CENTER);
            LayoutParams qqTextParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            qqText.setLayoutParams(qqTextParam);
            qq.addView(qqText, qqTextParam);

            // The listener sits on the whole cell, so taps on the label count as well as taps on
            // the icon.
            qq.setOnClickListener(new FirstToggleListener(this));

            addView(qq);
        }

        if (isWechat) {
            //第二个
            LinearLayout wechat = new LinearLayout(context);
            wechat.setOrientation(VERTICAL);
            wechat.setGravity(Gravity.CENTER);
            LayoutParams phonelayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            phonelayoutParams.weight = 1;
            wechat.setLayoutParams(phonelayoutParams);

            wechatIcon = new ImageView(context);

            wechatIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_third_icon_wx_login"));
            LayoutParams wechatIconParam = new LayoutParams((int) (size[0] * 0.12), (int) (size[0] * 0.12));
            // As with QQ, the whole wechat cell takes the tap, including its label.
            wechat.setOnClickListener(new SecondToggleListener(this));
            wechat.addView(wechatIcon, wechatIconParam);

            TextView wechatText = new TextView(context);
            wechatText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.03));
            wechatText.setTextColor(Color.parseColor("#333333"));
            wechatText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_third_wx_login")));
            wechatText.setGravity(Gravity.CENTER);
            LayoutParams wechatTextParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            wechatText.setLayoutParams(wechatTextParam);
            wechat.addView(wechatText);

            addView(wechat);
        }

        if (isTaptap) {
            //第三个
            LinearLayout taptap = new LinearLayout(context);
            taptap.setOrientation(VERTICAL);
            taptap.setGravity(Gravity.CENTER);
            LayoutParams accountlayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            accountlayoutParams.weight = 1;
            taptap.setLayoutParams(accountlayoutParams);

            tapIcon = new ImageView(context);
            tapIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_third_icon_tap_login"));
            LayoutParams accountIconParam = new LayoutParams((int) (size[0] * 0.12), (int) (size[0] * 0.12));
            // The whole TapTap cell takes the tap; the icon and label are only its children.
            taptap.setOnClickListener(new ThirdToggleListener(this));
            taptap.addView(tapIcon, accountIconParam);

            TextView accountText = new TextView(context);
            accountText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.03));
            accountText.setTextColor(Color.parseColor("#333333"));
            accountText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_third_taptap_login")));
            accountText.setGravity(Gravity.CENTER);
            LayoutParams accountTextParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            accountText.setLayoutParams(accountTextParam);
            taptap.addView(accountText);

            addView(taptap);
        }

        return this;
    }

    public ThirdLoginBar setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
