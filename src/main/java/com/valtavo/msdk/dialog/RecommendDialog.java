/*
 * Shows a recommendation image that appears once a 30-frame animation calls back. buildContentView
 * creates the image and close icon hidden, plus a centered square AnimationImageView loaded with
 * frames xp_explode_1 to xp_explode_30. onWindowFocusChanged starts the animation with this dialog
 * as its AnimationCallback. onStart2 then reveals the image and close icon and removes the
 * animation. Taps on the content layout confirm and the close icon cancels through the
 * package-visible callback, and refresh rebuilds the whole tree.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.view.AnimationImageView;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.startobj.util.device.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import base.lib.core.util.res.ContextValidator;

public class RecommendDialog extends Dialog implements AnimationImageView.AnimationCallback {
    AnimationImageView animationView;
    DialogCallback callback;
    private List<Integer> frames;
    private Context context;
    private String imageUrl;
    private RelativeLayout container;
    private ImageView imageView;
    private ImageView closeView;

    public RecommendDialog(final Context context, final String imageUrl, final DialogCallback callback) {
        super(context, AppUtils.getResourceId(context, "style", "xp_Mask_NavigateDialog"));

        this.context = context;
        this.imageUrl = imageUrl;
        this.callback = callback;
    }

    private View buildContentView() {
        container = new RelativeLayout(context);
        // Clickable so that touches outside the content are consumed by the container.
        container.setClickable(true);

        int screenHeight = ScreenUtil.getScreenHeight(context);
        int width;
        int height;
        // All sizes scale with the screen height. For a height of 1080 px, the layout is 1450
        // wide, the image 1415 x 940, and the close icon 71 px with margins of 100 top and 129
        // right.
        width = (int) (screenHeight * 1.34266);
        height = ViewGroup.LayoutParams.WRAP_CONTENT;


        int ivWidth = (int) (screenHeight * 1.31066);
        int ivHeight = (int) (screenHeight * 0.87066);

        int ibSize = (int) (screenHeight * 0.0666);
        int ibTop = (int) (screenHeight * 0.09333);
        int ibRight = (int) (screenHeight * 0.12);

        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        imageView = new ImageView(context);
        RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(ivWidth, ivHeight);
        imageView.setLayoutParams(ivLayoutParams);
        Glide.with(context).load(imageUrl).into(imageView);
        layout.addView(imageView, ivLayoutParams);
        // The listener sits on the whole wrapper, so taps on the image or on the spare area
        // confirm; the close icon's own listener takes its taps.
        layout.setOnClickListener(new RecommendClickListener(this));


        closeView = new ImageView(context);
        closeView.setImageResource(ContextValidator.getResId(context, "xp_icon_game_recomment_close"));
        RelativeLayout.LayoutParams ibLayoutParams = new RelativeLayout.LayoutParams(ibSize, ibSize);
        ibLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ibLayoutParams.rightMargin = ibRight;
        ibLayoutParams.topMargin = ibTop;
        closeView.setOnClickListener(new RecommendCloseListener(this));
        layout.addView(closeView, ibLayoutParams);

        // Hidden until onStart2, so only the animation is visible at first.
        imageView.setVisibility(View.INVISIBLE);
        closeView.setVisibility(View.INVISIBLE);


        animationView = new AnimationImageView(context);

        int screenWidth = ScreenUtil.getScreenWidth(context);
        width = screenHeight;
        height = screenHeight;
        // The animation is a square of 80% of the shorter screen side; a 1080 x 1920 screen gives
        // 864 x 864.
        if (screenHeight > screenWidth) {
            width = screenWidth;
            height = screenWidth;
        }

        width = (int) (width * 0.8);
        height = (int) (height * 0.8);
        RelativeLayout.LayoutParams animationParam = new RelativeLayout.LayoutParams(width, height);
        animationParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        frames = new ArrayList<Integer>();
        // Frame resources are looked up by name, and the list is rebuilt on each buildContentView
        // call.
        for (int i = 1; i <= 30; i++) {
            frames.add(AppUtils.getResourceId(context, "mipmap", "xp_explode_" + i));
        }

        animationView.getAnimationDrawable().setFrames(animationView, frames);
        layout.addView(animationView, animationParam);

        container.addView(layout, layoutParams);
        return container;
    }

    public void refresh() {
        if (container != null) {
            // Removal only applies once onCreate has built a container; before that, the new tree
            // is set directly. The new animation view is not started until the next window focus
            // change.
            container.removeAllViews();
        }

        setContentView(buildContentView());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(buildContentView());
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Called on every focus change, whether focus was gained or lost, with this dialog
        // receiving onStart2 and onEnd.
        animationView.startAnimation(this);
    }

    @Override
    public void show() {
        try {
            // Pushed before super.show(); an exception from either call is printed and not
            // rethrown.
            DialogStack.getInstance().push(this);
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart2() {
        imageView.setVisibility(View.VISIBLE);
        closeView.setVisibility(View.VISIBLE);
        animationView.setVisibility(View.GONE);
    }

    @Override
    public void onEnd() {
    }
}
