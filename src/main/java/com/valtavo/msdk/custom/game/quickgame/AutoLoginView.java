/*
 * Shows a slim auto-login banner: a horizontal strip with the current user's name and a hint, plus
 * a switch-account button beside it. buildContent reads the signed-in user from SdkSettings, masks
 * long names, and gives the strip a layout animation so its children animate in when first laid
 * out. playExitAnimation later runs the exit animation on that same strip, so it depends on
 * buildContent having created container.
 */
package com.valtavo.msdk.custom.game.quickgame;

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
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseRelativeLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

public class AutoLoginView extends BaseRelativeLayout {

    /**
     * Created in buildContent. It is null before that, which playExitAnimation checks.
     */
    private LinearLayout container;
    SwitchAccountCallback listener;
    /**
     * While true, playExitAnimation does not start the exit animation again.
     */
    boolean exiting;

    public AutoLoginView(Context context) {
        super(context, LayoutRatios.AUTO_LOGIN);
    }

    @Override
    public RelativeLayout buildContent() {
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundResource(AppUtils.getResourceId(context,"mipmap","xp_qg_bg_auto"));
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The strip is size[0] by size[1] and is pushed down by 86.41% of its own height. With
        // size[1] at 100, the top margin is 86 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin= (int) (0.8641*size[1]);

        TextView hint=new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setIncludeFontPadding(false);
        // Both texts use 27.16% of the strip height as their pixel size, which is 27 px for a 100
        // px strip.
        hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.2716*size[1]));
        hint.setTextColor(Color.parseColor("#C98555"));
        // Names of up to 7 characters are shown whole. getCurrentUser must return a user with a
        // non-null username here.
        if (SdkSettings.getCurrentUser().getUsername().length()<=7){
            hint.setText(SdkSettings.getCurrentUser().getUsername()+context.getString(AppUtils.getResourceId(context,"string","xp_auto_login_hint_end")));

        } else {
            // Longer user names are masked in the middle
            String  username= SdkSettings.getCurrentUser().getUsername().substring(0,3)+"****"+SdkSettings.getCurrentUser().getUsername().substring(SdkSettings.getCurrentUser().getUsername().length()-4);
            // For example, abcdefghij (10 characters) becomes abc****ghij, keeping the first 3 and
            // the last 4 characters.
            hint.setText(username+context.getString(AppUtils.getResourceId(context,"string","xp_auto_login_hint_end")));

        }
        container.addView(hint);


        RelativeLayout switchAccount=new RelativeLayout(context);
        switchAccount.setGravity(Gravity.CENTER);
        switchAccount.setBackgroundResource(AppUtils.getResourceId(context,"mipmap","xp_qg_bg_auto_switch"));
        // The switch button is 23.37% of the width by 59.26% of the height, placed 3.246% of the
        // width away from the hint.
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams((int) (0.2337*size[0]), (int) (0.5926*size[1]));
        layoutParams1.leftMargin= (int) (0.03246*size[0]);
        container.addView(switchAccount,layoutParams1);
        switchAccount.setOnClickListener(new SwitchAccountClickListener(this));
        TextBuilder textBuilder=new TextBuilder(context).setTextColor(Color.parseColor("#C98555")).setTextSize((int) (0.2716*size[1]));
        switchAccount.addView(textBuilder.setText(context.getString(AppUtils.getResourceId(context,"string","xp_switch_account"))).build());
        Animation animation=AnimationUtils.loadAnimation(context,AppUtils.getResourceId(context,"anim","xp_auto_login_in"));

        // The controller applies the entry animation to each child of the strip when the strip is
        // first laid out.
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        container.setLayoutAnimation(controller);
        addView(container,layoutParams);
        return this;

    }

    public void playExitAnimation() {
        // Any exception while loading or starting the exit animation is caught and ignored, so
        // callers never see it.
        try {
            Animation animation=AnimationUtils.loadAnimation(context,AppUtils.getResourceId(context,"anim","xp_auto_login_out"));
            if (container!=null&&!exiting){
                container.startAnimation(animation);
                animation.setAnimationListener(new OverlayAnimationListener(this));
            }


        }catch (Exception e){

        }



    }
    public AutoLoginView setListener(SwitchAccountCallback listener) {
        this.listener = listener;
        return this;
    }
}
