package com.valtavo.msdk.custom.view;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtavo.msdk.account.AppUtils;
import base.lib.core.util.log.Logger;

/**
 * WebViewClient of BaseWebView. Links go through BaseWebView.shouldInterceptUrl (kwsdk:// commands,
 * apk downloads, app schemes). A failed main page marks the view for a reload, which the next
 * scroll (a pull on the page) starts. When the page has loaded, the text and link colours set on
 * the view are applied to it.
 */
class RetryListener extends WebViewClient {
    final BaseWebView webView;

    RetryListener(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return webView.shouldInterceptUrl(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return webView.shouldInterceptUrl(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.shouldReload = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!TextUtils.isEmpty(webView.textColor)) {
            view.loadUrl("javascript:(function(){if(document.body){document.body.style.color='"
                    + webView.textColor + "';}})()");
        }
        if (!TextUtils.isEmpty(webView.linkTextColor)) {
            view.loadUrl("javascript:(function(){var a=document.getElementsByTagName('a');"
                    + "for(var i=0;i<a.length;i++){a[i].style.color='" + webView.linkTextColor + "';}})()");
        }
    }

    /**
     * Called for the main page only; from API 23 WebViewClient forwards main-frame errors here.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.debug(AppUtils.TAG, "onReceivedError: " + errorCode + " " + description);
        webView.shouldReload = true;
    }
}
