/*
 * Shows a non-cancelable overlay with a remotely loaded image and a close icon, sized from the
 * screen. onCreate builds the view tree in code: a clickable container, a centered wrapper, the
 * image loaded by Glide, and a close icon at the wrapper's right. Taps on the image report
 * onConfirm through the package-visible callback, and the close icon uses MaskCloseListener. show
 * pushes the dialog onto DialogStack after showing it.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.startobj.util.device.ScreenUtil;

import base.lib.core.util.res.ContextValidator;

public class ImageMaskDialog extends Dialog {
    DialogCallback callback;
    private Context context;
    private String imageUrl;
    private RelativeLayout container;
    private ImageView imageView;

    public ImageMaskDialog(final Context context, final String imageUrl, final DialogCallback callback) {
        super(context, AppUtils.getResourceId(context, "style", "xp_Mask_NavigateDialog"));

        this.context = context;
        this.imageUrl = imageUrl;
        this.callback = callback;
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
    public void show() {
        try {
            super.show();
            // Skipped when super.show() throws; every exception here is swallowed.
            DialogStack.getInstance().push(this);
        } catch (Exception e) {
        }
    }

    private View buildContentView() {
        container = new RelativeLayout(context);
        // Clickable so that taps outside the image are consumed by the container.
        container.setClickable(true);

        int screenHeight = ScreenUtil.getScreenHeight(context);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int width;
        int height;
        // Portrait uses 90% of the screen width, with a height equal to that width. Landscape uses
        // the full screen height and 1.31066 times it as the width, so a screen 1080 tall gives
        // 1415 wide.
        if (screenHeight > screenWidth) {
            width = (int) (screenWidth * 0.9);
            height = screenWidth;
        } else {
            width = (int) (screenHeight * 1.31066);
            height = screenHeight;
        }


        // The image (0.87066) is taller than its wrapper (0.8): for a height of 1080 that is 940
        // against 864, and the close icon is 71 px square.
        int ivHeight = (int) (height * 0.87066);
        int rlHeight = (int) (height * 0.8);
        int ibSize = (int) (height * 0.0666);

        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, rlHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        imageView = new ImageView(context);
        // Glide loads the image asynchronously, so it may appear after the dialog does.
        Glide.with(context).load(imageUrl).into(imageView);
        RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(width, ivHeight);
        ivLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(ivLayoutParams);

        layout.addView(imageView);
        imageView.setOnClickListener(new MaskImageClickListener(this));

        ImageView closeButton = new ImageView(context);
        closeButton.setImageResource(ContextValidator.getResId(context, "xp_icon_vip_identity_close"));
        RelativeLayout.LayoutParams ibLayoutParams = new RelativeLayout.LayoutParams(ibSize, ibSize);
        ibLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeButton.setOnClickListener(new MaskCloseListener(this));
        layout.addView(closeButton, ibLayoutParams);

        container.addView(layout, layoutParams);

        return container;
    }
}
