/*
 * Builds the auto-login banner: a background strip holding a hint with the current user's name and
 * a switch-account button, placed 80% of the height down from the top. The strip fades in through
 * a layout animation on its children. hideWithAnimation plays an exit animation and passes
 * completion to HideAnimationListener, which is given this view. The switch button's clicks go to
 * SwitchAccountClickListener, which is also given this view, so it can reach switchListener.
 */
package com.valtavo.msdk.custom.game.mr;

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

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.SwitchAccountCallback;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseRelativeLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.ThemeColors;

public class AutoLoginView extends BaseRelativeLayout {

    /**
     * Stays null until buildContent runs. hideWithAnimation checks for null and does nothing
     * before the banner is built.
     */
    private LinearLayout container;
    SwitchAccountCallback switchListener;
    /**
     * While this is true, hideWithAnimation does not start another exit animation.
     */
    boolean dismissing;

    public AutoLoginView(Context context) {
        super(context, LayoutRatios.AUTO_LOGIN);
    }

    @Override
    public RelativeLayout buildContent() {
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg_auto"));
        setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // The strip takes the full banner size and is pushed down by 80% of the height, so a
        // height of 200 px gives a 160 px top margin.
        RelativeLayout.LayoutParams ps = new RelativeLayout.LayoutParams(size[0], size[1]);
        ps.addRule(RelativeLayout.CENTER_HORIZONTAL);
        ps.topMargin = (int) (size[1] * 0.8);
        TextView hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setIncludeFontPadding(false);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.043));
        hint.setTypeface(FontHolder.getNumberTypeface(context));
        hint.setTextColor(Color.parseColor("#CC000000"));
        // getCurrentUser() and its username must be non-null here. Names of seven characters or
        // fewer are shown in full. An 11-character name such as "player12345" is shown as
        // "pla****2345".
        if (SdkSettings.getCurrentUser().getUsername().length() <= 7) {
            hint.setText(SdkSettings.getCurrentUser().getUsername() + context.getString(AppUtils.getResourceId(context, "string", "xp_auto_login_hint_end")));
        } else {
            // Long user names are masked, keeping the first three and last four characters
            hint.setText(SdkSettings.getCurrentUser().getUsername().substring(0, 3) + "****" + SdkSettings.getCurrentUser().getUsername().substring(SdkSettings.getCurrentUser().getUsername().length() - 4) + context.getString(AppUtils.getResourceId(context, "string", "xp_auto_login_hint_end")));
        }
        container.addView(hint);

        RelativeLayout switchTxt = new RelativeLayout(context);
        switchTxt.setGravity(Gravity.CENTER);
        switchTxt.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg_auto_switch"));
        // The switch button is 22% of the width by 61.2% of the height, with a 4% gap on its left.
        // On a 1000x200 banner that is 220x122 px with a 40 px gap.
        LinearLayout.LayoutParams ps2 = new LinearLayout.LayoutParams((int) (size[0] * 0.22), (int) (size[1] * 0.612));
        ps2.leftMargin = (int) (size[0] * 0.04);
        container.addView(switchTxt, ps2);

        switchTxt.setOnClickListener(new SwitchAccountClickListener(this));

        TextBuilder tb2 = new TextBuilder(context).setBold(true)
                .setThemeColor(ThemeColors.BROWN).setSpacing(2)
                .setTextColor(Color.parseColor("#fff8f0"))
                .setTextSize((int) (size[0] * 0.04)).setTypeface(FontHolder.getNumberTypeface(context));

        switchTxt.addView(tb2.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_switch_account"))).build());

        // A layout animation runs on the container's children when they are first laid out, which
        // gives the entrance effect.
        Animation anim = AnimationUtils.loadAnimation(context, AppUtils.getResourceId(context, "anim", "xp_auto_login_in"));
        LayoutAnimationController controller = new LayoutAnimationController(anim);
        container.setLayoutAnimation(controller);

        addView(container, ps);
        return this;
    }

    /**
     * Any failure, such as a missing animation resource, is caught and ignored. In that case
     * nothing animates and the banner stays on screen.
     */
    public void hideWithAnimation() {
        try {
            Animation anim = AnimationUtils.loadAnimation(context,
                    AppUtils.getResourceId(context, "anim", "xp_auto_login_out"));
            if (container != null && !dismissing) {
                container.startAnimation(anim);
                anim.setAnimationListener(new HideAnimationListener(this));
            }
        } catch (Exception ignored) {
        }
    }

    public AutoLoginView setSwitchListener(SwitchAccountCallback switchListener) {
        this.switchListener = switchListener;
        return this;
    }
}
