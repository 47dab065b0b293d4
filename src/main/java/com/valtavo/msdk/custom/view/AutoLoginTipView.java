package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.SwitchAccountCallback;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.startobj.util.device.ScreenUtil;

/**
 * Auto-login banner of the default skin: "‹user› …" with a switch-account button, near the top of
 * the screen. It slides in when laid out; hide() slides it out and then detaches the banner. The
 * styled skins have their own banners (custom.game.*.AutoLoginView, AutoLoginPanel).
 */
public class AutoLoginTipView extends RelativeLayout {

    /**
     * Read by SwitchAccountClickListener at tap time.
     */
    SwitchAccountCallback switchAccountListener;
    /**
     * The banner; ViewRemover detaches it from this view once the out-animation has run.
     */
    View contentView;
    private Context context;
    private boolean hiding;

    public AutoLoginTipView(Context context, SwitchAccountCallback switchAccountListener) {
        super(context);
        this.context = context;
        this.switchAccountListener = switchAccountListener;
        buildViews();
    }

    private void buildViews() {
        // Same proportions as the jh banner.
        int[] size = ScreenUtil.getProportionalSize(context, LayoutRatios.RATIO_V[0], LayoutRatios.RATIO_V[1]);
        LinearLayout banner = new LinearLayout(context);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(size[1] * 0.5F);
        banner.setBackground(background);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0], size[1]);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) (size[0] * 0.1);

        TextView account = new TextView(context);
        account.setGravity(Gravity.CENTER);
        account.setIncludeFontPadding(false);
        account.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.04));
        account.setTextColor(Color.parseColor("#333333"));
        // Names longer than 7 characters keep the first 3 and last 4 with "****" between.
        String username = SdkSettings.getCurrentUser().getUsername();
        if (username.length() > 7) {
            username = username.substring(0, 3) + "****" + username.substring(username.length() - 4);
        }
        account.setText(username + context.getString(AppUtils.getResourceId(context, "string", "xp_auto_login_hint_end")));
        banner.addView(account);

        LinearLayout switchButton = new LinearLayout(context);
        switchButton.setOrientation(LinearLayout.HORIZONTAL);
        switchButton.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams switchParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        switchParams.leftMargin = (int) (size[0] * 0.059);
        banner.addView(switchButton, switchParams);
        switchButton.setOnClickListener(new SwitchAccountClickListener(this));

        ImageView switchIcon = new ImageView(context);
        switchIcon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_icon_switch_account"));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (size[0] * 0.04), (int) (size[0] * 0.04));
        iconParams.rightMargin = (int) (size[0] * 0.01);
        switchButton.addView(switchIcon, iconParams);

        TextView switchText = new TextView(context);
        switchText.setIncludeFontPadding(false);
        switchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.04));
        switchText.setTextColor(Color.parseColor("#ff6600"));
        switchText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_switch_account")));
        switchButton.addView(switchText);

        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(banner, params);
        contentView = banner;
        banner.startAnimation(AnimationUtils.loadAnimation(context, AppUtils.getResourceId(context, "anim", "xp_auto_login_in")));
    }

    /**
     * Slides the banner out, then detaches it. Later calls do nothing. Any exception, such as a
     * missing animation resource, is swallowed, as hiding must never break the caller.
     */
    public void hide() {
        if (hiding) {
            return;
        }
        hiding = true;
        try {
            Animation animation = AnimationUtils.loadAnimation(context, AppUtils.getResourceId(context, "anim", "xp_auto_login_out"));
            animation.setFillAfter(true);
            contentView.startAnimation(animation);
            postDelayed(new ViewRemover(this), animation.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
