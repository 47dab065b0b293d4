/*
 * Reacts to WebView events for ForumWebActivity: full-screen video is shown in videoContainer with
 * sensor rotation and torn down back to portrait on reload, while account switches close the page
 * and activity starts are routed through the activity so results return to it.
 */
package com.valtavo.msdk.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.valtavo.msdk.callback.WebViewCallback;

class ForumWebCallback implements WebViewCallback {

    final ForumWebActivity activity;

    ForumWebCallback(ForumWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.videoContainer.setVisibility(View.GONE);
        // Clearing the container drops the previous video view so the next onShowCustomView starts
        // empty.
        activity.videoContainer.removeAllViews();
        activity.setFullscreen(false);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Any leftover custom view is removed first so only one full-screen view sits in the
        // container.
        activity.videoContainer.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        activity.videoContainer.addView(view, layoutParams);
        activity.videoContainer.setVisibility(View.VISIBLE);
        activity.setFullscreen(true);
    }

    @Override
    public void onSwitchAccount() {
        // A switch-account link has logged out: the forum page closes.
        activity.finish();
    }

    @Override
    public void onStartActivityForResult(Intent intent, int i) {
        activity.startActivityForResult(intent, i);
    }

    @Override
    public void onCloseWindow() {
    }
}
