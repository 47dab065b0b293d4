/*
 * Forwards page events to BrowserActivity. Activity-result requests start from the activity, and
 * an account switch finishes it directly. A close-window request goes through notifyAndFinish, so
 * any pending order is queried first. Custom-view and reload events are ignored.
 */
package com.valtavo.msdk.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.valtavo.msdk.callback.WebViewCallback;

class BrowserCallback implements WebViewCallback {
    final BrowserActivity activity;

    BrowserCallback( BrowserActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onStartActivityForResult( Intent intent, int requestCode ) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onShowCustomView( View view, WebChromeClient.CustomViewCallback callback ) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onSwitchAccount() {
        activity.finish();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onCloseWindow() {
        activity.notifyAndFinish();
    }
}
