/*
 * Shows a loading dialog whose clickable layout holds a centred animated image, sized from the
 * screen. show registers the dialog with DialogStack and then starts the frame animation.
 * LoadingDismissListener stops the animation on dismiss, so it runs only while the dialog is
 * visible.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.startobj.util.device.ScreenUtil;

public class LoadingDialog extends Dialog {
    /**
     * Package-visible for LoadingDismissListener; it is set in buildContentView, so it stays null
     * until the first show has run onCreate.
     */
    AnimationDrawable animation;
    private Context context;
    private RelativeLayout rootLayout;

    public LoadingDialog(Context context) {
        super(context, AppUtils.getResourceId(context, "style", "xp_NavigateDialog"));
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        getWindow()
                .setWindowAnimations(
                        AppUtils.getResourceId(this.context, "style", "xp_dialog_animation"));
        setOnDismissListener(new LoadingDismissListener(this));
    }

    @Override
    public void show() {
        try {
            DialogStack.getInstance().push(this);
            // On the first show, onCreate runs inside super.show, so the animation already exists
            // when the next line checks it.
            super.show();
            if (this.animation != null) {
                this.animation.start();
            }
        } catch (Exception e) {

        }
    }

    private View buildContentView() {
        this.rootLayout = new RelativeLayout(this.context);
        // A clickable root consumes touches on the dialog area outside the image.
        this.rootLayout.setClickable(true);
        ImageView loadingImage = new ImageView(this.context);
        int screenHeight = ScreenUtil.getScreenHeight(this.context);
        int screenWidth = ScreenUtil.getScreenWidth(this.context);
        // 以屏幕较短的一边为基准计算加载图标的边长
        double base;
        double ratio;
        if (screenHeight > screenWidth) {
            base = screenWidth;
            ratio = 0.12d;
        } else {
            base = screenHeight;
            ratio = 0.1d;
        }
        // Example: portrait 1080x2340 gives (int)(1080 * 0.12) = 129 px, and landscape 2340x1080
        // gives (int)(1080 * 0.1) = 108 px. A square screen takes the else branch.
        int size = (int) (base * ratio);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.rootLayout.addView(loadingImage, params);
        loadingImage.setImageResource(AppUtils.getResourceId(this.context, "drawable", "xp_loading"));
        // The cast requires the drawable resource to be an AnimationDrawable; any other drawable
        // throws ClassCastException.
        this.animation = (AnimationDrawable) loadingImage.getDrawable();
        return this.rootLayout;
    }
}
