/*
 * Loads a URL taken from the launching intent into an embedded web view, with query parameters
 * appended, and can add a mini-game countdown mode on top. initData reads the extras, sets the
 * screen orientation and builds the final URL. initView parses that URL, so it depends on initData
 * having run first. It either hands a path ending in apk to the system viewer or loads the URL in
 * the page, then builds the countdown bar when mini_game_task is set. When an out_trade_no is
 * present, leaving by back press or by the page's close request first asks AccountService to query
 * that order.
 */
package com.valtavo.msdk.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.helper.SoftKeyboardHelper;
import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.task.TaskManager;
import com.valtavo.startobj.util.device.DeviceInfoHelper;
import com.valtavo.startobj.util.device.ScreenUtil;
import com.valtavo.startobj.util.http.RequestInfo;

import base.lib.core.util.log.Logger;

import java.util.HashMap;

/**
 * Renders a hosted page through the embedded browser.
 */
@SuppressLint("NewApi")
public class BrowserActivity extends BaseActivity {

    private static final String TAG = BrowserActivity.class.getName();
    private String url;
    private String outTradeNo;
    /**
     * Read from the "is_close_view" extra, defaulting to true; when false, back press closes the
     * page only on the first press that carries an order number.
     */
    private boolean closeable = true;
    private BaseWebView webView;
    private String orientation;
    private SoftKeyboardHelper webController;
    private HashMap<String, String> paramsMap;
    /**
     * Limits the order query on back press to one; once it is set, later presses fall through to
     * the closeable check.
     */
    private boolean backPressHandled;
    private boolean miniGameTask = false;
    /**
     * Stays null unless the mini-game bar is built; it is package-private, and
     * CountdownTextUpdater checks it for null before setting its text.
     */
    TextView countdownView;

    /**
     * Adds the countdown label and the close button over the page.
     */
    private void addCountdownBar() {
        // The web view's parent must be a RelativeLayout, or this cast throws; the bar is added as
        // a sibling pinned to the top right, so it floats over the page.
        RelativeLayout parent = (RelativeLayout) webView.getParent();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.topMargin = ScreenUtil.scaleByWidth(this, 24);
        params.rightMargin = ScreenUtil.scaleByWidth(this, 10);
        LinearLayout barLayout = new LinearLayout(this);
        barLayout.setOrientation(LinearLayout.HORIZONTAL);
        barLayout.setGravity(Gravity.CENTER_VERTICAL);
        parent.addView(barLayout, params);

        countdownView = new TextView(this);
        // The size is given in raw pixels because scaleByWidth has already scaled it.
        countdownView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.scaleByWidth(this, 26));
        countdownView.setLetterSpacing(0.05f);
        countdownView.setGravity(Gravity.CENTER);
        countdownView.setTextColor(Color.parseColor("#333333"));
        countdownView.setBackgroundResource(AppUtils.getResourceId(this, "drawable", "xp_bg_mini_game_time"));
        int paddingSide = ScreenUtil.scaleByWidth(this, 20);
        countdownView.setPadding(paddingSide, 0, paddingSide, 0);
        LinearLayout.LayoutParams timeLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                ScreenUtil.scaleByWidth(this, 50));
        timeLp.rightMargin = ScreenUtil.scaleByWidth(this, 12);
        barLayout.addView(countdownView, timeLp);

        ImageView closeIcon = new ImageView(this);
        closeIcon.setImageResource(AppUtils.getResourceId(this, "mipmap", "xp_icon_mini_game_close"));
        barLayout.addView(closeIcon,
                new LinearLayout.LayoutParams(ScreenUtil.scaleByWidth(this, 50), ScreenUtil.scaleByWidth(this, 50)));
        closeIcon.setOnClickListener(new BrowserCloseClickListener(this));
    }

    /**
     * Finishes the page after first triggering an order query when an out_trade_no was supplied;
     * BrowserCallback calls this when the page asks to close its window.
     */
    final void notifyAndFinish() {
        if (!TextUtils.isEmpty(outTradeNo)) {
            AccountService.getInstance().queryPayOrder(outTradeNo);
        }
        finish();
    }

    @Override
    public void initListeners() {
        // The helper is handed the webView reference, so initView must already have assigned it.
        webController = SoftKeyboardHelper.getInstance(this, webView, new NoopStatusListener(this));
        webController.init();
    }

    @Override
    public void initWindow() {
        DialogStack.getInstance().push(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes back results of activities the page started through
        // BrowserCallback.onStartActivityForResult; the null check skips results that arrive after
        // releaseResources.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed()");
        // With an order number, the first press sets the flag, queries the order and closes even
        // when closeable is false. A later press closes only when closeable is true. Without an
        // order number, back closes only when closeable is true.
        if (!TextUtils.isEmpty(outTradeNo) && !backPressHandled) {
            backPressHandled = true;
            AccountService.getInstance().queryPayOrder(outTradeNo);
            super.onBackPressed();
        } else {
            if (closeable) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        DialogManager.getInstance().dismissProgressDialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url");
        outTradeNo = bundle.getString("out_trade_no");
        closeable = bundle.getBoolean("is_close_view", true);
        orientation = bundle.getString("orientation");
        miniGameTask = bundle.getBoolean("mini_game_task");
        // "landscape" selects sensor landscape, any other non-empty value selects sensor portrait,
        // and a missing or empty value lets AppUtils.applyOrientation decide.
        if (!TextUtils.isEmpty(orientation)) {
            if (orientation.equals("landscape")) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else {
            AppUtils.applyOrientation(this);
        }

        this.paramsMap = (HashMap<String, String>) intent.getSerializableExtra("paramsMap");
        if (paramsMap != null) {
            paramsMap.put("out_trade_no", outTradeNo);
            RequestInfo info = new RequestInfo(url, paramsMap);
            StringBuilder sb = new StringBuilder(url);
            sb.append(url.contains("?") ? "&" : "?");
            sb.append(info.getParamString());
            url = sb.toString();
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            HashMap<String, String> commonParams = SdkSettings.getCommonParams(getApplicationContext());
            params.putAll(commonParams);
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            params.put("enable_close_ball", "1");
            if (!TextUtils.isEmpty(url)) {
                RequestInfo info = new RequestInfo(url, params);
                StringBuilder sb = new StringBuilder(url);
                sb.append(url.contains("?") ? "&" : "?");
                sb.append(info.getParamString());
                url = sb.toString();
            } else {
                // With neither a URL nor a parameter map, the bundled asset error page is loaded
                // instead of an empty address.
                url = "file:///android_asset/xp_error.html";
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initView() {
        setContentView(AppUtils.getResourceId(this, "layout", "xp_activity_browser"));
        webView = findViewById(AppUtils.getResourceId(this, "id", "xp_wv_browser"));
        webView.setup();
        DeviceInfoHelper.setImmersiveWindow(getWindow());
        webView.setPageListener(new BrowserCallback(this));
        registerForContextMenu(webView);

        Uri uri = Uri.parse(url);
        // A path ending in "apk" goes to the system through ACTION_VIEW and nothing is loaded.
        // finish() does not return early, so the mini-game block below still runs for such a link.
        if (uri.getPath().endsWith("apk")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
            finish();
        } else {
            webView.setUrl(url);
            webView.loadUrl(url);
        }

        if (miniGameTask) {
            webView.setWebChromeClient(new WebChromeClient());
            addCountdownBar();
            SdkMenuManager.getInstance().hideGameView2();
            // The regular listener task is stopped before the cache listener task starts with a
            // BrowserListener bound to this activity.
            TaskManager.getInstance().stopListenerTask();
            TaskManager.getInstance().startCacheListenerTask(new BrowserListener(this));
        }
    }

    @Override
    public void releaseResources() {
        // The view is detached from its parent before destroy(). Nulling both fields makes a
        // repeated call a no-op, and it lets onActivityResult's null check skip late results.
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (webController != null) {
            webController.release();
            webController = null;
        }
    }
}
