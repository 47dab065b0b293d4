/*
 * Dialog that loads a URL in a BaseWebView, with either the caller's query parameters plus the
 * order number or the SDK common parameters appended, and queries the pay order on some closing
 * paths when orderNo is set. With showCloseButton it adds a countdown label and close button,
 * hides the second floating game view and starts a countdown whose NavigateCountdownListener
 * updates timeView and finally offers an exit dialog. NavigateWebCallback routes page events back
 * into the dialog.
 */
package com.valtavo.msdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.lib.core.util.log.Logger;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.task.TaskManager;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.startobj.util.device.DeviceInfoHelper;
import com.valtavo.startobj.util.device.ScreenUtil;
import com.valtavo.startobj.util.http.RequestInfo;

import java.util.HashMap;

public class NavigateDialog extends Dialog {
    /**
     * Package-visible so the countdown updater can resolve strings; timeView below is likewise
     * read by it.
     */
    Context context;
    private String url;
    private String orderNo;
    private boolean cancelable = true;
    /**
     * Set on the first back press with an order number so that press path queries the order only
     * once.
     */
    private boolean closing;
    private BaseWebView webView;
    private HashMap<String, String> params;
    private boolean showCloseButton = false;

    TextView timeView;

    /**
     * When params is given it is modified in place, gaining out_trade_no, and appended as the
     * query; otherwise a local map of common parameters, app id, access token and
     * enable_close_ball is used, and this.params stays null.
     */
    public NavigateDialog(Context context, String url, String orderNo, boolean cancelable, boolean showCloseButton, HashMap<String, String> params) {
        super(context, AppUtils.getResourceId(context, "style", "xp_NavigateDialog"));
        this.context = context;
        this.url = url;
        this.orderNo = orderNo;
        this.cancelable = cancelable;
        this.showCloseButton = showCloseButton;
        this.params = params;

        if (this.params != null) {
            this.params.put("out_trade_no", this.orderNo);

            RequestInfo requestInfo = new RequestInfo(this.url, this.params);
            // Appends with '?' when the URL has no query yet and '&' otherwise, so /pay becomes
            // /pay?... while /pay?a=1 becomes /pay?a=1&...
            this.url += (!this.url.contains("?") ? "?" : "&") + requestInfo.getParamString();
        } else {
            params = new HashMap<>();
            params.putAll(SdkSettings.getCommonParams(this.context));
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            params.put("enable_close_ball", "1");

            if (!TextUtils.isEmpty(this.url)) {
                RequestInfo requestInfo = new RequestInfo(this.url, params);
                this.url += (!this.url.contains("?") ? "?" : "&") + requestInfo.getParamString();
            } else {
                // An empty URL loads the bundled error page instead.
                this.url = "file:///android_asset/xp_error.html";
            }
        }
    }

    @Override
    public void onBackPressed() {
        Logger.debug(AppUtils.TAG, "onBackPressed()");

        // The first press with an order queries it and closes even if not cancelable; later
        // presses, or any press without an order, close only when cancelable is true.
        if (!TextUtils.isEmpty(orderNo) && !closing) {
            closing = true;
            AccountService.getInstance().queryPayOrder(orderNo);
            dismiss();
        } else if (cancelable) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppUtils.getResourceId(context, "layout", "xp_activity_browser"));
        // Turns off the built-in cancel so outside touches do nothing and back goes only through
        // onBackPressed.
        setCancelable(false);

        webView = findViewById(AppUtils.getResourceId(context, "id", "xp_wv_browser"));
        webView.setup();
        webView.setVisibility(View.INVISIBLE);
        DeviceInfoHelper.setImmersiveWindow(getWindow());
        // Page events such as close-window and account switch come back through
        // NavigateWebCallback.
        webView.setPageListener(new NavigateWebCallback(this));
        this.registerForContextMenu(webView);

        Uri uri = Uri.parse(url);
        // Uri.getPath ignores the query, so the appended parameters do not hide an apk path like
        // /dl/game.apk; such URLs are handed to the system viewer and the dialog closes.
        if (uri.getPath().endsWith("apk")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            AppUtils.currentActivity.startActivity(intent);
            dismiss();
        } else {
            webView.setUrl(url);
            webView.loadUrl(url);
        }

        if (showCloseButton) {
            webView.setWebChromeClient(new WebChromeClient());
            addCloseButton();

            // 隐藏游戏悬浮按钮2
            SdkMenuManager.getInstance().hideGameView2();
            TaskManager.getInstance().stopListenerTask();

            // 开启倒计时
            TaskManager.getInstance().startCacheListenerTask(new NavigateCountdownListener(this));
        }
    }

    /**
     * 添加关闭按钮
     */
    private void addCloseButton() {
        // The cast requires the WebView's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout container2 = (RelativeLayout) webView.getParent();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Margins and sizes below are all passed through ScreenUtil.scaleByWidth rather than fixed
        // pixel values.
        layoutParams.topMargin = ScreenUtil.scaleByWidth(context, 24);
        layoutParams.rightMargin = ScreenUtil.scaleByWidth(context, 10);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container2.addView(container, layoutParams);

        // 添加时间文本
        timeView = new TextView(context);
        // Text size uses raw pixels because the value is already scaled.
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleByWidth(context, 26));
        timeView.setLetterSpacing(0.05f);
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextColor(Color.parseColor("#333333"));
        timeView.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_mini_game_time"));
        int padding = ScreenUtil.scaleByWidth(context, 20);
        timeView.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.scaleByWidth(context, 50));
        layoutParams2.rightMargin = ScreenUtil.scaleByWidth(context, 12);
        container.addView(timeView, layoutParams2);

        // 添加关闭按钮
        ImageView closeButton = new ImageView(context);
        closeButton.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_icon_mini_game_close"));

        container.addView(closeButton,
                new LinearLayout.LayoutParams(ScreenUtil.scaleByWidth(context, 50),
                        ScreenUtil.scaleByWidth(context, 50)));

        // The close button stops the countdown tasks and dismisses without querying the order.
        closeButton.setOnClickListener(new NavigateCloseClickListener(this));
    }

    /**
     * 正常关闭页面，请求支付结果
     */
    final void dismissAndReport() {
        // Unlike onBackPressed this ignores the closing flag, so each call with an order queries
        // it again.
        if (!TextUtils.isEmpty(orderNo)) {
            AccountService.getInstance().queryPayOrder(orderNo);
        }

        dismiss();
    }
}
