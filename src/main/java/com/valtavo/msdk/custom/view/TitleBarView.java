/*
 * Builds a title bar sized from the screen dimensions passed to setWidth and setHeight. It holds
 * an optional cancel icon at the left, a centered title, an optional service button at the right
 * and a 1 px bottom line. Setters only store values, and build clears the children and lays them
 * out again, so call it after configuring. The service button appears only when it is enabled and
 * the SDK config has a service URL. A missing config ends the build early, without the bottom
 * line.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.CancelCallback;
import com.valtavo.msdk.callback.ClickCallback;
import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.startobj.util.device.ScreenUtil;

import base.lib.core.util.log.Logger;

/**
 * 标题布局
 *
 */
public class TitleBarView extends RelativeLayout {

    /**
     * Tag used only for this class's log line.
     */
    private static final String TAG = "com.valtavo.msdk.custom.view.da";

    private Context context;

    /**
     * While false, build adds no cancel area, and getCancelLayout returns null on a view never
     * built with it true.
     */
    private boolean showCancel = true;

    private boolean showService = true;

    private RelativeLayout cancelLayout;

    /**
     * Every size in the bar scales from these two values, which stay 0 until set.
     */
    private int screenWidth;

    private int screenHeight;

    private String title;

    /**
     * Read by CancelClickListener at click time, so it can be set after build.
     */
    CancelCallback cancelCallback;

    /**
     * Checked only during build, so setting it later attaches no title listener until the next
     * build.
     */
    ClickCallback titleClickCallback;

    public TitleBarView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Null before the first build that has showCancel true.
     */
    public RelativeLayout getCancelLayout() {
        return cancelLayout;
    }

    public TitleBarView setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public TitleBarView setShowService(boolean showService) {
        this.showService = showService;
        return this;
    }


    /**
     * Takes the screen height, not the bar height. The bar is 18.6% of it.
     */
    public TitleBarView setHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public TitleBarView setWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    /**
     * 创建布局
     */
    private void buildLayout() {
        //根布局高度
        LayoutParams mainLayout = new LayoutParams(screenWidth, (int)(screenHeight* 0.186));
        // With screenHeight 1920, the bar is (int) 357.12 = 357 px high and as wide as
        // screenWidth.
        setLayoutParams(mainLayout);

        if (showCancel) {
            cancelLayout = new RelativeLayout(context);
            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cancelLayout.setLayoutParams(layoutParams);
            ImageView cancelView = new ImageView(context);
            cancelView.setBackgroundResource(AppUtils.getResourceId(
                    context,"mipmap", "xp_icon_arrow_cancel"));
            RelativeLayout.LayoutParams cancelParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // With 1080, each side of the icon gets 63 px (63.72 truncated).
            cancelParam.leftMargin = (int)(screenWidth*0.059);
            cancelParam.rightMargin = (int)(screenWidth*0.059);

            cancelParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            cancelView.setLayoutParams(cancelParam);
            cancelLayout.addView(cancelView);
            addView(cancelLayout);
            cancelLayout.setOnClickListener(new CancelClickListener(this));
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setIncludeFontPadding(false);
        // With 1080, the title is 48 px (48.6 truncated).
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(screenWidth*0.045));
        titleView.setTextColor(Color.parseColor("#666666"));
        LayoutParams textParam = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView, textParam);

        if (titleClickCallback != null) {
            // TitleClickListener calls the callback without a null check, so it is attached only
            // when one is set.
            titleView.setOnClickListener(new TitleClickListener(this));
        }
        ConfigModel model = SdkSettings.getConfig();

        // Returning here skips both the service button and the bottom line.
        if(model == null){
            Logger.log(TAG, "configModel is null");
            return;
        }
        else {
            model = SdkSettings.getConfig();
        }

        //如果显示客服并且有客服链接，则添加显示客服按钮
        if (showService && model != null && !TextUtils.isEmpty(model.getService_url())) {
            LinearLayout serviceLayout = new LinearLayout(context);
            serviceLayout.setOrientation(LinearLayout.HORIZONTAL);
            serviceLayout.setGravity(Gravity.CENTER);
            LayoutParams serviceParam = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            serviceParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // With 1080, the right margin is 86 px (86.4 truncated).
            serviceParam.rightMargin = (int)(screenWidth*0.08);
            addView(serviceLayout, serviceParam);
            ImageView serviceImg = new ImageView(context);
            serviceImg.setBackgroundResource(AppUtils.getResourceId(
                    context,"mipmap", "xp_icon_user_service"));
            LinearLayout.LayoutParams serviceImgParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            serviceImgParam.rightMargin = ScreenUtil.scaleByWidth(context, 4);
            serviceLayout.addView(serviceImg, serviceImgParam);
            TextView serviceTxt = new TextView(context);
            serviceTxt.setIncludeFontPadding(false);
            serviceTxt.setText(context.getString(AppUtils.getResourceId(
                    context,"string", "xp_usercenter_service")));
            serviceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(screenWidth*0.042));
            serviceTxt.setTextColor(Color.parseColor("#666666"));
            serviceLayout.addView(serviceTxt);
            // The listener receives the config model read during this build.
            serviceLayout.setOnClickListener(new ServiceClickListener(this, model));
        }
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e3e3e3"));
        //整个顶部底线宽度
        LayoutParams lineParam = new LayoutParams(screenWidth, 1);
        lineParam.addRule(ALIGN_PARENT_BOTTOM);
        // Added last, so it draws over earlier children at the bottom edge.
        addView(line, lineParam);
    }

    public TitleBarView setTitle(String title) {
        this.title = title;
        return this;
    }

    public TitleBarView setCancelCallback(CancelCallback callback) {
        this.cancelCallback = callback;
        return this;
    }

    public TitleBarView setTitleClickCallback(ClickCallback callback) {
        this.titleClickCallback = callback;
        return this;
    }

    /**
     * Clearing children first keeps repeated builds from stacking duplicate views.
     */
    public TitleBarView build() {
        removeAllViews();
        buildLayout();
        return this;
    }
}
