/*
 * Builds a slim horizontal bar, sized from the RATIO_V entry of LayoutRatios, that greets the
 * current SDK user by a possibly masked name and offers a switch-account button. buildContent
 * assembles the views and attaches a layout animation, so the children animate in when the bar is
 * first laid out. hideWithAnimation later plays the out-animation and hands the panel to
 * HideAnimationListener. The dismissing flag and the callback field are package-private, so those
 * listener classes can reach them, and setCallback stores the SwitchAccountCallback there.
 */
package com.valtavo.msdk.custom.game.dialog;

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

import com.valtavo.msdk.login.BaseRelativeLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

public class AutoLoginPanel extends BaseRelativeLayout {
    private LinearLayout container;
    /**
     * Checked by hideWithAnimation so the out-animation is not started again while it is set;
     * nothing in this class sets it.
     */
    boolean dismissing;
    com.valtavo.msdk.callback.SwitchAccountCallback callback;

    public AutoLoginPanel(Context context) {
        super(context, LayoutRatios.RATIO_V);
    }

    @Override
    public RelativeLayout buildContent() {
        // size[0] and size[1] come from the base class for RATIO_V and act as width and height;
        // every margin and text size below is a fraction of size[0], e.g. with size[0] = 1000 the
        // bar sits 100 px from the top, its text is 40 px and the button is 189 x 67 px with a 59
        // px gap.
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER);
        container.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_auto_login_bg"));

        setGravity(Gravity.CENTER_HORIZONTAL);
        container.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size[0],size[1]);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int)(size[0]*0.1);
        
        TextView account = new TextView(context);
        account.setGravity(Gravity.CENTER);
        account.setIncludeFontPadding(false);

        account.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(size[0]*0.04));
        account.setTextColor(Color.BLACK);
        // Long user names are shown with their middle part masked
        if(SdkSettings.getCurrentUser().getUsername().length()<=7)
            account.setText(SdkSettings.getCurrentUser().getUsername() + context.getString(AppUtils.getResourceId(context, "string", "xp_auto_login_hint_end")));
        else
            account.setText(SdkSettings.getCurrentUser().getUsername().substring(0,3)+"****"+SdkSettings.getCurrentUser().getUsername().substring(SdkSettings.getCurrentUser().getUsername().length()-4) + context.getString(AppUtils.getResourceId(context, "string", "xp_auto_login_hint_end")));

        // The label added here shows names of up to 7 characters whole; longer ones keep the first
        // 3 and last 4 characters, so "abcdefghij" (10) becomes "abc****ghij". Either form is
        // followed by the xp_auto_login_hint_end string.
        container.addView(account);

        RelativeLayout changeAccount = new RelativeLayout(context);
        changeAccount.setGravity(Gravity.CENTER);
        changeAccount.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_refuse_btn_bg"));
        // The button size is fixed as fractions of size[0] rather than wrapping its text, and the
        // left margin keeps it apart from the name label.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams((int)(size[0]*0.189),(int)(size[0]*0.067));
        btnParams.leftMargin = (int)(size[0]*0.059);
        container.addView(changeAccount,btnParams);
        // The listener is built with the panel itself, so it can reach the package-private
        // callback and dismissing fields.
        changeAccount.setOnClickListener(new SwitchAccountClickListener(this));


        TextView changeAccountText = new TextView(context);
        changeAccountText.setTextColor(Color.WHITE);
        changeAccountText.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(size[0]*0.04));
        changeAccountText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_switch_account")));

        changeAccount.addView(changeAccountText);


        // The in-animation is not started directly; wrapping it in a LayoutAnimationController
        // makes the container play it on its children the first time it lays them out.
        Animation animIn = AnimationUtils.loadAnimation(context, AppUtils.getResourceId(context, "anim", "xp_auto_login_in"));

        LayoutAnimationController controller = new LayoutAnimationController(animIn);
        container.setLayoutAnimation(controller);
        // The container is added last with params that centre it horizontally, and the panel
        // itself is returned for the caller to place.
        addView(container,params);
        return this;
    }

    /**
     * Starts the out-animation and attaches HideAnimationListener to it. Does nothing before
     * buildContent has run, while dismissing is set, or once the panel is hidden (a second
     * removal would find no parent). Any exception is swallowed, so the call never throws.
     */
    public void hideWithAnimation(){
        try {
            // The animation resource is loaded before the guard, so a failed lookup lands inside
            // the try and is swallowed like any other exception.
            Animation animOut = AnimationUtils.loadAnimation(context, AppUtils.getResourceId(context, "anim", "xp_auto_login_out"));
            if (container != null && !dismissing && getVisibility() == VISIBLE) {
                container.startAnimation(animOut);
                // The listener is attached right after startAnimation; an Animation reports its
                // start on the first frame it draws, which comes after this method returns, so no
                // event is lost.
                animOut.setAnimationListener(new HideAnimationListener(this));
            }
        }catch(Exception e){

        }

    }

    /**
     * Stores the callback and returns this, so it can be chained after the constructor.
     */
    public AutoLoginPanel setCallback(com.valtavo.msdk.callback.SwitchAccountCallback callback) {
        this.callback = callback;
        return this;
    }

}
