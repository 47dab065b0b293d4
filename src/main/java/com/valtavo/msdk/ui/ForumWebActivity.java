/*
 * Hosts a forum page in a web view built entirely in code, with a floating menu of share and close
 * icons and a hidden container for full-screen video. onCreate builds the layout before
 * loadForumUrl, so the web view exists when the URL loads. Pages can call share(text) on the
 * JavaScript object xpForum to open the system share chooser. Back press closes the video
 * container first, then walks the web history, then closes the activity.
 */
package com.valtavo.msdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.startobj.util.device.ScreenUtil;
import com.valtavo.startobj.util.http.RequestInfo;

import base.lib.core.util.log.Logger;

import java.util.HashMap;

/**
 * Activity that hosts the community forum inside a web view.
 */
public class ForumWebActivity extends Activity {

    private static final String TAG = ForumWebActivity.class.getName();

    private RelativeLayout rootLayout;
    /**
     * Reachable from other classes in this package; onBackPressed treats it being visible as
     * full-screen video mode.
     */
    FrameLayout videoContainer;
    BaseWebView webView;
    /**
     * The intent extras, which may be null; loadForumUrl falls back to the configured community
     * URL in that case.
     */
    private Bundle extras;
    /**
     * Holds the full URL, with parameters appended, once loadForumUrl has run.
     */
    private String currentUrl;

    private View createLayout() {
        rootLayout = new RelativeLayout(this);
        webView = new BaseWebView(this);
        webView.setup();
        // Add bridge share method to share text content to other channels.
        webView.addJavascriptInterface(new ShareBridge(), "xpForum");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView.setPageListener(new ForumWebCallback(this));
        registerForContextMenu(webView);
        rootLayout.addView(webView, lp);

        // Add menu layout
        LinearLayout forumMenuLinear = new LinearLayout(this);
        // Clickable, so taps on the menu's padding are consumed instead of reaching the page
        // underneath.
        forumMenuLinear.setClickable(true);
        forumMenuLinear.setBackgroundResource(AppUtils.getResourceId(this, "drawable", "xp_bg_forum_menu"));
        forumMenuLinear.setOrientation(LinearLayout.HORIZONTAL);
        forumMenuLinear.setGravity(Gravity.CENTER);
        LayoutParams lp_forum_menu = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_forum_menu.topMargin = ScreenUtil.scaleByWidth(this, 10);
        lp_forum_menu.rightMargin = ScreenUtil.scaleByWidth(this, 20);
        lp_forum_menu.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rootLayout.addView(forumMenuLinear, lp_forum_menu);

        int horizontalPadding = ScreenUtil.scaleByWidth(this, 20);
        int verticalPadding = ScreenUtil.scaleByWidth(this, 12);
        ImageView shareImage = new ImageView(this);
        shareImage.setImageResource(AppUtils.getResourceId(this, "mipmap", "xp_icon_forum_share"));
        shareImage.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        LinearLayout.LayoutParams lp_iv_share = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Share goes to ForumFeedbackClickListener and close goes to ForumBackClickListener.
        shareImage.setOnClickListener(new ForumFeedbackClickListener(this));
        forumMenuLinear.addView(shareImage, lp_iv_share);
        View v_line = new View(this);
        v_line.setBackgroundColor(Color.parseColor("#F0F0F0"));
        // The divider is 2 raw pixels wide, not scaled, and is inset top and bottom by the icons'
        // vertical padding.
        LinearLayout.LayoutParams lp_v_line = new LinearLayout.LayoutParams(2, LayoutParams.MATCH_PARENT);
        lp_v_line.topMargin = verticalPadding;
        lp_v_line.bottomMargin = verticalPadding;
        forumMenuLinear.addView(v_line, lp_v_line);
        ImageView closeImage = new ImageView(this);
        closeImage.setImageResource(AppUtils.getResourceId(this, "mipmap", "xp_icon_forum_close"));
        closeImage.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        LinearLayout.LayoutParams lp_iv_close = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        closeImage.setOnClickListener(new ForumBackClickListener(this));
        forumMenuLinear.addView(closeImage, lp_iv_close);

        // The container is added last, so it draws above the web view and the menu. Being
        // clickable, it keeps touches off the page while shown, and it starts out GONE.
        LinearLayout.LayoutParams lp_v_ll = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        videoContainer = new FrameLayout(this);
        videoContainer.setClickable(true);
        videoContainer.setVisibility(View.GONE);
        rootLayout.addView(videoContainer, lp_v_ll);

        return rootLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: a visible video container is hidden, emptied and taken out of fullscreen
        // before back navigates the page or closes the activity.
        if (videoContainer.getVisibility() == View.VISIBLE) {
            videoContainer.setVisibility(View.GONE);
            videoContainer.removeAllViews();
            setFullscreen(false);
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());

        // Hides the navigation bar in immersive mode, lays content out behind the status bar and
        // asks for dark status icons.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        extras = getIntent().getExtras();
        loadForumUrl();
    }

    @Override
    protected void onDestroy() {
        // Same teardown as the browser page: clear, detach from the parent, destroy, then null, so
        // later results are skipped.
        if (webView != null) {
            webView.clearHistory();
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any progress dialog shown through the shared DialogManager is dismissed whenever the
        // forum leaves the foreground.
        DialogManager.getInstance().dismissProgressDialog();
    }

    public void loadForumUrl() {
        // Both a null extras bundle and an empty "url" extra fall back to the community URL from
        // SdkSettings.
        if (extras != null && !TextUtils.isEmpty(extras.getString("url"))) {
            currentUrl = extras.getString("url");
        } else {
            currentUrl = SdkSettings.getConfig().getCommunity_url();
        }

        HashMap<String, String> params = SdkSettings.getCommonParams(this);
        params.put("accesstoken", SdkSettings.getAccessToken());
        params.put("app_id", SdkSettings.getAppId());
        RequestInfo info = new RequestInfo(currentUrl, params);
        StringBuilder sb = new StringBuilder(currentUrl);
        sb.append(currentUrl.contains("?") ? "&" : "?");
        sb.append(info.getParamString());
        currentUrl = sb.toString();
        Logger.log(TAG, "mUrl: " + currentUrl);

        Uri uri = Uri.parse(currentUrl);
        // A path ending in "apk" is handed to the system viewer and the activity finishes without
        // loading the page.
        if (uri.getPath().endsWith("apk")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            startActivity(intent);
            finish();
        } else {
            webView.setUrl(currentUrl);
            webView.loadUrl(currentUrl);
        }
    }

    private class ShareBridge {

        @JavascriptInterface
        public void share(String text) {
            Logger.log(TAG, "share " + text);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            Intent chooser = Intent.createChooser(intent, "");
            startActivity(chooser);
        }
    }

    @SuppressWarnings("deprecation")
    final void setFullscreen(boolean fullscreen) {
        // setFlags changes only the bits in the mask: true sets FLAG_FULLSCREEN, false clears it,
        // and other window flags are untouched.
        int flags = fullscreen ? android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN : 0;
        getWindow().setFlags(flags, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
