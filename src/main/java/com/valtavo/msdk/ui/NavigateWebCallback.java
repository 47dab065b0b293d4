/*
 * Routes page events from the NavigateDialog WebView: an account switch dismisses without an order
 * query, a close-window request dismisses with one, and activity starts go through
 * AppUtils.currentActivity so results land there; custom views and reloads are ignored.
 */
package com.valtavo.msdk.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.valtavo.msdk.callback.WebViewCallback;
import com.valtavo.msdk.account.AppUtils;

class NavigateWebCallback implements WebViewCallback {

    final NavigateDialog dialog;

    NavigateWebCallback(NavigateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
    }

    @Override
    public void onSwitchAccount() {
        this.dialog.dismiss();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onStartActivityForResult(Intent intent, int i) {
        AppUtils.currentActivity.startActivityForResult(intent, i);
    }

    @Override
    public void onCloseWindow() {
        this.dialog.dismissAndReport();
    }
}
