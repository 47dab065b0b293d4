/*
 * Builds a vertical, horizontally centred download prompt: an image loaded from a URL with Glide,
 * a title, a description, a download button and a grey tip line. Every size, margin and font size
 * is a fixed fraction of the height taken from the base class's size array, so the whole prompt
 * scales with it. The image URL, title and description are read only while the views are built, so
 * their setters must run before buildContent, and later changes appear only after rebuild.
 * Pressing the button passes control to DownloadClickListener, which forwards to the callback
 * given to the constructor.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;

public class DownloadDialogView extends BaseLinearLayout {
    private int width;
    private int height;

    private ImageView imageView;
    private String imgUrl;
    private TextView titleView;
    private String title;
    private TextView describeView;
    private String describe;
    private Button downloadButton;
    /**
     * Package-private so DownloadClickListener can read it; when it is null, button clicks are
     * ignored.
     */
    DialogCallback callback;

    public DownloadDialogView(Context context, DialogCallback callback) {
        super(context, LayoutRatios.RATIO_E);
        this.callback = callback;
    }

    @Override
    public LinearLayout buildContent() {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setOrientation(VERTICAL);
        // Fills and centres this view when its parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(layoutParams);
        // Only height drives the layout below: a height of 500, for example, gives a 209 by 209
        // image with a 120 top margin and a 313 by 100 button.
        width = size[0];
        height = size[1];

        imageView = new ImageView(context);
        Glide.with(context).load(imgUrl).into(imageView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (height*0.4184),(int) (height*0.4184));
        params.topMargin = (int)(height*0.24);
        this.addView(imageView,params);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.1046));
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        params1.topMargin = (int)(height * 0.0627);
        this.addView(titleView,params1);

        describeView = new TextView(context);
        describeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.0836));
        describeView.setText(describe);
        describeView.setGravity(Gravity.CENTER);
        describeView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        params2.topMargin = (int)(height * 0.0418);
        this.addView(describeView,params2);

        downloadButton = new Button(context);
        downloadButton.setGravity(Gravity.CENTER);
        // The button text and background are looked up by resource name at run time through
        // AppUtils.
        downloadButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_game_dialog_small_download")));
        downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.0836));
        // Vertical padding is about 4.2% of height on each side, so a height of 500 gives 20 px.
        downloadButton.setPadding(0,(int)(height * 0.04184),0,(int)(height * 0.04184));
        downloadButton.setTextColor(Color.WHITE);
        downloadButton.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_game_dialog_small_download_btn_bg"));
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams((int) (height * 0.6276),
                (int) (height * 0.2));

        // Clicks go to DownloadClickListener, which calls callback.onConfirm(null) when a callback
        // is set.
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        params3.topMargin = (int)(height * 0.0627);
        this.addView(downloadButton, params3);

        TextView tips = new TextView(context);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(height * 0.0836));
        tips.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_game_dialog_small_download_tips")));
        tips.setGravity(Gravity.CENTER);
        tips.setTextColor(Color.GRAY);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params4.topMargin = (int)(height * 0.02092);
        this.addView(tips,params4);
        return this;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public LinearLayout rebuild() {
        // Clearing the children first stops repeated builds from stacking a second copy of every
        // view, and lets a changed title, description or image URL take effect.
        this.removeAllViews();
        return buildContent();
    }
}
