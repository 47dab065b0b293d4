/*
 * Left-aligned, undimmed full-window dialog that loads a configured page into a BaseWebView beside
 * a tap-to-close area. onCreate inflates the layout, and initViews then finds the views, sizes
 * them from the ball config's webview_scale, builds the URL and loads it; the close listener and
 * window settings are applied after that. buildUrl adds the common SDK parameters, app id, access
 * token and enable_close_ball=1 to the configured open URL, or falls back to a bundled error page.
 * NavigateWebListener lets the page close the dialog or start activities, and reload() rebuilds
 * the URL from current settings.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.startobj.util.device.DeviceInfoHelper;
import com.valtavo.startobj.util.device.ScreenUtil;
import com.valtavo.startobj.util.http.RequestInfo;

import java.util.HashMap;

import base.lib.core.util.log.Logger;

public class NavigateDialog2 extends Dialog {

    private static final String TAG = "com.valtavo.msdk.a.b.S";

    /**
     * Null until onCreate runs initViews; reload() checks for this.
     */
    private BaseWebView webView;

    /**
     * Built by buildUrl and includes the access token in its query; loadPage logs only the part
     * before '?'.
     */
    private String url;

    private Context context;

    private LinearLayout baseLayout;

    private LinearLayout outsideLayout;

    private LinearLayout insideLayout;

    public NavigateDialog2(Context context) {
        super(context, AppUtils.getResourceId(context, "style", "xp_NavigateDialog"));
        this.context = context;
    }

    /**
     * Taps on the outside area dismiss the dialog.
     */
    private void bindClickListeners(){
        this.outsideLayout.setOnClickListener(new NavigateCloseListener(this));
    }

    private void buildUrl(){
        ConfigModel configModel = SdkSettings.getConfig();
        // A missing config, a missing ball config or an empty open URL selects the bundled
        // xp_error.html.
        if(configModel != null && configModel.getBall_config() != null
                && !TextUtils.isEmpty(configModel.getBall_config().getOpen_Url())){
            this.url = configModel.getBall_config().getOpen_Url();
            // Common params go in first, so app_id, accesstoken and enable_close_ball replace any
            // common entries with the same names.
            HashMap<String, String> params = new HashMap<String, String>();
            params.putAll(SdkSettings.getCommonParams(this.context));
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            params.put("enable_close_ball", "1");

            if(!TextUtils.isEmpty(this.url)) {
                RequestInfo requestInfo = new RequestInfo(this.url, params);
                // Joins with '&' when the URL already has a query and with '?' otherwise, so
                // /p?a=1 becomes /p?a=1& followed by the parameter string.
                this.url += (this.url.contains("?")) ? "&" : "?";
                this.url += requestInfo.getParamString();
            } else {
                this.url = "file:///android_asset/xp_error.html";
            }
        } else {
            this.url = "file:///android_asset/xp_error.html";
        }
    }

    /**
     * Needs the xp_layout_dialog_navigate content set first, since every view is looked up there
     * by resource name.
     */
    private void initViews(){
        this.outsideLayout = findViewById(
                AppUtils.getResourceId(context, "id", "xp_navigate_outinside"));
        this.insideLayout = findViewById(
                AppUtils.getResourceId(context, "id", "xp_navigate_out_inside_view"));
        this.webView = findViewById(
                AppUtils.getResourceId(context, "id", "xp_navigate_webview"));
        // Prepared here, before loadPage attaches the page listener and loads the URL.
        this.webView.setup();
        this.baseLayout = findViewById(
                AppUtils.getResourceId(context, "id", "xp_navigate_baseview"));

        DeviceInfoHelper.setLayoutFullscreenWindow(getWindow());

        int height = ScreenUtil.getScreenHeight(context);
        int width = ScreenUtil.getScreenWidth(context);
        // size is a fifth of the shorter side, and the inside strip is size/4 wide and size tall;
        // on a 1080x1920 portrait screen size is 216, giving a 54x216 strip.
        int size;
        if(height > width){
            size = width / 5;
        }else{
            size = height / 5;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( size / 4, size);
        this.insideLayout.setLayoutParams(lp);
        this.insideLayout.setAlpha(0.8f);

        ConfigModel configModel = SdkSettings.getConfig();
        // Without a ball config, the web view, base layout and outside area keep their params from
        // the layout file.
        if(configModel != null && configModel.getBall_config() != null){

            // Zero width with a weight gives a share of the parent's width; the web view and base
            // layout both take webview_scale and the outside area takes 1 minus it, so 0.7 yields
            // weights of 0.7 and 0.3.
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight= configModel.getBall_config().getWebview_scale();
            this.webView.setLayoutParams(layoutParams);

            // 刘海屏时给顶部留出间距
            if(DeviceInfoHelper.hasNotch(AppUtils.currentActivity)){
                Logger.log("XP_SDK", "hasNotch true" + ScreenUtil.getScreenWidth(context) + "----" + ScreenUtil.getScreenHeight(context));
                // Only portrait apps get the padding, which is 3% of screen height cast down, e.g.
                // 57 px for a 1920-pixel-high screen.
                if(SdkSettings.getAppType() == XiPuSDK.SCREEN_PORTRAIT){
                    this.baseLayout.setPadding(0, (int)(ScreenUtil.getScreenHeight(context)*0.03), 0,0);
                }
            }
            this.baseLayout.setLayoutParams(layoutParams);

            layoutParams = new LinearLayout.LayoutParams( 0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1 - configModel.getBall_config().getWebview_scale();
            this.outsideLayout.setLayoutParams(layoutParams);
        }
        // Runs after the views are found, since loadPage uses webView.
        buildUrl();
        loadPage();
    }

    private void loadPage(){
        this.webView.setPageListener(new NavigateWebListener(this));
        // Logging stops at '?', which drops the query holding the token; with no '?', the whole
        // URL is logged.
        int queryStart = url.indexOf('?');
        Logger.log(TAG, "mUrl: " + (queryStart >= 0 ? url.substring(0, queryStart) : url));
        webView.setUrl(url);
        webView.loadUrl(url);
    }

    private void configureWindow(){
        this.getWindow().setWindowAnimations(
                AppUtils.getResourceId(context, "style", "xp_navigate_animation"));
        // Full-window size, left gravity and zero dim keep whatever lies behind the uncovered
        // parts visible at full brightness.
        this.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().setGravity(Gravity.LEFT);
        this.getWindow().setDimAmount(0);
    }

    /**
     * Called by NavigateWebListener when the page asks to close the window.
     */
    final void dismissDialog() {
        this.dismiss();
    }

    /**
     * Does nothing before onCreate; after it, rebuilds the URL from current settings and loads it,
     * keeping the existing page listener.
     */
    public void reload(){
        if(this.webView != null){
            buildUrl();
            webView.loadUrl(url);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppUtils.getResourceId(this.context, "layout", "xp_layout_dialog_navigate"));
        initViews();
        this.bindClickListeners();
        this.configureWindow();
    }

    public BaseWebView getWebView(){
        return this.webView;
    }

    @Override
    public void show() {
        super.show();
    }
}
