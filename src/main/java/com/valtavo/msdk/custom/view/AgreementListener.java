package com.valtavo.msdk.custom.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient of BaseWebView: a page's file chooser is started through the page listener with
 * request code 111 (BaseWebView.onActivityResult gets the result), and a full-screen view is handed
 * to the page listener. Not the agreement listeners of the login dialogs.
 */
class AgreementListener extends WebChromeClient {
    final BaseWebView webView;

    AgreementListener(BaseWebView webView) {
        this.webView = webView;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // A chooser still open gets an empty answer, as WebView allows only one at a time.
        if (webView.uploadMessageAboveL != null) {
            webView.uploadMessageAboveL.onReceiveValue(null);
        }
        if (webView.pageListener == null) {
            webView.uploadMessageAboveL = null;
            return false;
        }
        webView.uploadMessageAboveL = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        webView.pageListener.onStartActivityForResult(Intent.createChooser(intent, null), 111);
        return true;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (webView.pageListener != null) {
            webView.pageListener.onShowCustomView(view, callback);
        }
    }
}
