/*
 * Web view callbacks for NavigateDialog2: a page close request or an account switch dismisses the
 * dialog, activity launches go through AppUtils.currentActivity so results return to that
 * activity, and custom views and reload requests are ignored.
 */
package com.valtavo.msdk.dialog;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.WebViewCallback;

class NavigateWebListener implements WebViewCallback {

    final NavigateDialog2 dialog;

    NavigateWebListener(NavigateDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCloseWindow() {
        dialog.dismissDialog();
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

    }

    @Override
    public void onSwitchAccount() {
        dialog.dismiss();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onStartActivityForResult(Intent intent, int requestCode) {
        AppUtils.currentActivity.startActivityForResult(intent, requestCode);
    }
}
