/*
 * Shows a strip announcing automatic login for the current user, with a button to switch accounts,
 * and later animates the strip away. buildContent reads the username from SdkSettings, masks long
 * names and lays out the strip with an entry animation. The switch button goes through
 * SwitchAccountClickListener to switchCallback. hide starts the exit animation;
 * HideAnimationListener then sets and clears the shared animating flag, hides the view and
 * detaches it from its parent.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.callback.SwitchAccountCallback;
import com.valtavo.msdk.login.BaseRelativeLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.ui.base.LayoutRatio;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

/**
 * description 自动登录
 */

public class AutoLoginView extends BaseRelativeLayout {

    /**
     * Set by HideAnimationListener while the exit animation runs, so that hide does not start the
     * animation again.
     */
    boolean animating;
    private LinearLayout container;

    public AutoLoginView(Context context) {
        super(context, LayoutRatio.AUTO_LOGIN);
    }

    @Override
    public RelativeLayout buildContent() {
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_auto"));
        setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // The strip is size[0] by size[1] and is pushed down by its own height through the top
        // margin.
        LayoutParams scanParams = new LayoutParams(size[0], size[1]);
        scanParams.addRule(CENTER_HORIZONTAL);
        scanParams.topMargin = size[1];

        //content
        TextView autoHint = new TextView(context);
        autoHint.setGravity(Gravity.CENTER);
        autoHint.setIncludeFontPadding(false);
        autoHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        autoHint.setTypeface(FontHolder.getTitleTypeface(context));
        autoHint.setTextColor(Color.WHITE);
        // Usernames of up to 7 characters are shown whole; longer ones keep the first 3 and last 4
        // characters around four asterisks, so 12345678901 becomes 123****8901.
        if (SdkSettings.getCurrentUser().getUsername().length() <= 7) {
            autoHint.setText(SdkSettings.getCurrentUser().getUsername() + context.getString(AppUtils.getResourceId(context, "string", "xp_auto_login_hint_end")));
        } else {
            autoHint.setText(SdkSettings.getCurrentUser().getUsername().substring(0, 3) + "****" + SdkSettings.getCurrentUser().getUsername().substring(SdkSettings.getCurrentUser().getUsername().length() - 4) + context.getString(AppUtils.getResourceId(context, "string", "xp_auto_login_hint_end")));
        }
        container.addView(autoHint);

        // switch account button
        RelativeLayout switchButton = new RelativeLayout(context);
        switchButton.setGravity(Gravity.CENTER);
        switchButton.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_cq_bg_auto_switch"));
        LinearLayout.LayoutParams switchParams = new LinearLayout.LayoutParams((int) (size[0] * 0.188), (int) (size[1] * 0.611));
        switchParams.leftMargin = (int) (size[0] * 0.022);
        container.addView(switchButton, switchParams);
        switchButton.setOnClickListener(new SwitchAccountClickListener(this));
        TextView switchHint = new TextView(context);
        switchHint.setIncludeFontPadding(false);
        switchHint.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_switch_account")));
        switchHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        switchHint.setTextColor(Color.parseColor("#ffd453"));
        switchHint.setTypeface(FontHolder.getTitleTypeface(context));
        switchButton.addView(switchHint);

        // The controller plays the entry animation on the strip's children when the strip is first
        // laid out.
        Animation animation = AnimationUtils.loadAnimation(context, AppUtils.getResourceId(context, "anim", "xp_auto_login_in"));
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        container.setLayoutAnimation(controller);
        addView(container, scanParams);
        return this;
    }

    public void hide() {
        try {
            // Any exception, such as a missing animation resource, is swallowed, and hide then
            // does nothing.
            Animation animation = AnimationUtils.loadAnimation(context, AppUtils.getResourceId(context, "anim", "xp_auto_login_out"));
            // A null container means buildContent has not run; an exit animation already in
            // progress is not restarted.
            if (container != null && !animating) {
                container.startAnimation(animation);
                animation.setAnimationListener(new HideAnimationListener(this));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Read by SwitchAccountClickListener at click time, so it may be set after building.
     */
    SwitchAccountCallback switchCallback;

    public AutoLoginView setSwitchCallback(SwitchAccountCallback switchCallback) {
        this.switchCallback = switchCallback;
        return this;
    }
}
