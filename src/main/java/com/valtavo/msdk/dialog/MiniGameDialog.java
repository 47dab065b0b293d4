/*
 * Non-cancelable prompt dialog built entirely in code: a centred vertical card holds a title, a
 * hint and a full-width confirm button, with all three texts taken from string resources. The card
 * is sized from the shorter screen side, and its text sizes and margins are scaled with
 * ScreenUtil.scaleByWidth. The confirm button is wired to a ConfirmClickListener built with this
 * dialog. Unlike the other dialogs here, show() displays the dialog first and pushes it onto
 * DialogStack afterwards.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.startobj.util.device.ScreenUtil;

public class MiniGameDialog extends Dialog {

    private Activity activity;

    /**
     * Package-private, so classes in this package can reach the caller's callback.
     */
    DialogCallback callback;

    /**
     * Card that holds the three children; buildView assigns it.
     */
    private LinearLayout contentLayout;

    public MiniGameDialog(Activity context, DialogCallback callback) {
        super(context, AppUtils.getResourceId(context, "style", "xp_NavigateDialog"));
        this.activity = context;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(buildView());
        // Back presses and outside taps cannot cancel the dialog.
        setCancelable(false);
    }

    @Override
    public void show() {
        try{
            // The dialog is pushed onto DialogStack once it is shown. Any exception from either
            // step is caught here, and the call returns normally.
            super.show();
            DialogStack.getInstance().push(this);
        }catch (Exception exception){

        }

    }

    /**
     * Returns an outer clickable, non-focusable RelativeLayout with the card centred in it.
     */
    private View buildView(){
        RelativeLayout relativeLayout = new RelativeLayout(activity);
        relativeLayout.setFocusableInTouchMode(false);
        relativeLayout.setFocusable(false);
        relativeLayout.setClickable(true);

        contentLayout = new LinearLayout(activity);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setBackgroundResource(
                AppUtils.getResourceId(activity, "drawable", "xp_bg_mini_game"));
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams layoutParams;
        int screenHeight = ScreenUtil.getScreenHeight(activity);
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // The card size comes from the shorter side: a 1080x1920 portrait screen uses width 1080,
        // giving 810x648, and a 1920x1080 landscape screen uses height 1080, giving the same
        // 810x648; equal sides take the else branch.
        if(screenHeight > screenWidth){
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) (screenWidth * 0.75) , (int) (screenWidth * 0.6));
        }else{
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) (screenHeight * 0.75) , (int) (screenHeight * 0.6));
        }
        // Centres the card; these params are applied only when the card is added at the end.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        TextView titleLabel = new TextView(activity);
        String title = activity
                .getString(AppUtils.getResourceId(activity, "string", "xp_mini_game_title"));
        titleLabel.setText(title);
        titleLabel.setTextColor(Color.parseColor("#333333"));
        titleLabel.setIncludeFontPadding(false);
        // scaleByWidth returns pixels, so COMPLEX_UNIT_PX stops any further density scaling of the
        // text.
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleByWidth(activity, 32));
        LinearLayout.LayoutParams linearLayoutParams
                = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = ScreenUtil.scaleByWidth(activity, 70);
        contentLayout.addView(titleLabel, linearLayoutParams);

        TextView hintLabel = new TextView(activity);
        String hint = activity
                .getString(AppUtils.getResourceId(activity, "string", "xp_mini_game_hint"));
        hintLabel.setText(hint);
        hintLabel.setTextColor(Color.parseColor("#333333"));
        hintLabel.setIncludeFontPadding(false);
        hintLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleByWidth(activity, 23));
        // A fresh LayoutParams for each child, since each child keeps the object it was added
        // with.
        linearLayoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = ScreenUtil.scaleByWidth(activity, 32);
        contentLayout.addView(hintLabel, linearLayoutParams);


        TextView confirmBtn = new TextView(activity);
        confirmBtn.setBackgroundResource(AppUtils.getResourceId(activity, "drawable", "xp_bg_mini_game_confirm"));
        String confirm = activity.getString(AppUtils.getResourceId(activity, "string", "xp_mini_game_confirm"));
        confirmBtn.setText(confirm);
        confirmBtn.setTextColor(Color.parseColor("#FFFFFF"));
        confirmBtn.setIncludeFontPadding(false);
        confirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleByWidth(activity, 25));
        confirmBtn.setGravity(Gravity.CENTER);
        // Height is fixed at the scaled 66, and the width fills the card minus the scaled 50
        // margins on each side.
        linearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.scaleByWidth(activity, 66));
        linearLayoutParams.topMargin = ScreenUtil.scaleByWidth(activity, 43);
        linearLayoutParams.leftMargin = ScreenUtil.scaleByWidth(activity, 50);
        linearLayoutParams.rightMargin = ScreenUtil.scaleByWidth(activity, 50);
        contentLayout.addView(confirmBtn, linearLayoutParams);

        // Set after the button is added; it only needs to be in place before the user can tap.
        confirmBtn.setOnClickListener(new ConfirmClickListener(this));

        // The card gets the centred size computed from the screen above.
        relativeLayout.addView(contentLayout, layoutParams);

        return relativeLayout;
    }

}
