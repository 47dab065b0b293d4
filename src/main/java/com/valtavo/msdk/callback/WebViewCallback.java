/*
 * Host events raised by a web view: closing the window, launching an activity for a result,
 * showing a custom view, switching account and reloading.
 */
package com.valtavo.msdk.callback;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

public interface WebViewCallback {
    void onCloseWindow();

    void onStartActivityForResult(Intent intent, int request);

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback);

    void onSwitchAccount();

    void onReload();
}
