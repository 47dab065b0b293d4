/*
 * Builds a vertical header: a weighted row, then a thin divider image. The row holds an optional
 * close area on the left, a centered title and an optional service link on the right. The setters
 * only store values, and buildContent reads them; sizes left at -1 fall back to fractions of size.
 * The close area and the title report through TitleCancelClickListener and TitleClickListener,
 * which read this bar's package-visible cancelListener and titleClickListener.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.ClickCallback;
import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.DismissListener;

/**
 * 顶部标题栏
 */
public class TitleBar extends BaseLinearLayout {
    /**
     * Set only when showCancel is true at build time. Otherwise it stays null, and getCancelLayout
     * returns null.
     */
    private RelativeLayout cancelLayout;
    private int width = -1;
    private int height = -1;
    private int topMargin = -1;
    private String title;
    private boolean showCancel = true;
    private boolean showService = true;
    DismissListener cancelListener;
    ClickCallback titleClickListener;
    private int titleTextSize = -1;
    private int serviceTextSize = -1;


    public TitleBar setWidth(int width) {
        this.width = width;
        return this;
    }

    public TitleBar setHeight(int height) {
        this.height = height;
        return this;
    }

    public RelativeLayout getCancelLayout() {
        return cancelLayout;
    }

    public TitleBar(Context context) {
        super(context, LayoutRatios.PANEL);
    }


    public TitleBar setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        setOrientation(VERTICAL);
        // Example: with size {1000, 500} and width and height unset, the bar is 950 by 76 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width == -1 ? (int) (size[0] * 0.95) : width,
                height == -1 ? (int) (size[1] * 0.1529) : height);
        if (topMargin != -1) params.topMargin = topMargin;
        setLayoutParams(params);

        RelativeLayout layout = new RelativeLayout(context);
        // Zero height with weight 1 makes the row take whatever height the divider leaves. At
        // size[1] = 500 that is 76 - 6 = 70 pixels.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        addView(layout, layoutParams);
        if (showCancel) {
            cancelLayout = new RelativeLayout(context);
            cancelLayout.setGravity(Gravity.CENTER);
            // The close area is 158 pixels wide around a 30-pixel icon when size[0] is 1000,
            // giving a larger tap area than the icon.
            RelativeLayout.LayoutParams cancelLayoutParams = new RelativeLayout.LayoutParams(
                    (int) (size[0] * 0.158),
                    LayoutParams.MATCH_PARENT);
            cancelLayout.setLayoutParams(cancelLayoutParams);

            ImageView close = new ImageView(context);
            close.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_cancel"));
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                    (int) (size[0] * 0.03),
                    (int) (size[1] * 0.056));
            closeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cancelLayout.addView(close, closeParams);
            layout.addView(cancelLayout);
            // The handler is attached even when cancelListener is null. It reads the field at
            // click time, so a listener set later still works.
            cancelLayout.setOnClickListener(new TitleCancelClickListener(this));
        }


        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setIncludeFontPadding(false);
        // A titleTextSize of -1 selects 0.047 * size[0], for example 47 pixels when size[0] is
        // 1000.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize == -1 ? (int) (size[0] * 0.047) : titleTextSize);
        titleView.setTextColor(Color.parseColor("#CC000000"));
        titleView.setTypeface(FontHolder.getNumberTypeface(context));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(titleView, titleParams);
        // The title becomes clickable only if a listener was set before the build.
        // TitleClickListener depends on this, because it calls the listener without a null check.
        if (titleClickListener != null) {
            titleView.setOnClickListener(new TitleClickListener(this));
        }


        // The service link needs showService, a non-null config and a non-empty service URL; if
        // any of these is missing, the link is left out. The same config instance is handed to
        // ServiceClickListener.
        ConfigModel configModel = SdkSettings.getConfig();
        if (showService && configModel != null && !TextUtils.isEmpty(configModel.getService_url())) {
            LinearLayout service = new LinearLayout(context);
            service.setOrientation(LinearLayout.HORIZONTAL);
            service.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams serviceParams = new RelativeLayout.LayoutParams(
                    (int) (size[0] * 0.185),
                    LayoutParams.MATCH_PARENT);
            serviceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layout.addView(service, serviceParams);
            TextView serviceText = new TextView(context);
            serviceText.setIncludeFontPadding(false);
            serviceText.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_usercenter_service")));
            serviceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, serviceTextSize == -1 ? (int) (size[0] * 0.037) : serviceTextSize);
            serviceText.setTextColor(Color.parseColor("#9d572a"));
            serviceText.setTypeface(FontHolder.getNumberTypeface(context));
            service.addView(serviceText);
            service.setOnClickListener(new ServiceClickListener(this, configModel));
        }

        // Added after the row, so in this vertical layout the divider sits below it, 6 pixels tall
        // when size[1] is 500.
        ImageView line = new ImageView(context);
        line.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg_line"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (size[1] * 0.012)));
        return this;
    }

    /**
     * Defaults to true. It is read only during buildContent, so it must be set before the build.
     */
    public TitleBar setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    /**
     * Can be set after the build, because TitleCancelClickListener reads this field at click time.
     */
    public TitleBar setCancelListener(DismissListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public TitleBar setTitleClickListener(ClickCallback titleClickListener) {
        this.titleClickListener = titleClickListener;
        return this;
    }

    public TitleBar setShowService(boolean showService) {
        this.showService = showService;
        return this;
    }

    public TitleBar setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }


}
