/*
 * Handles web view callbacks for one NavigateDialog3. Switching account and closing the window
 * both dismiss the dialog, since closeDialog only calls dismiss. Activity-for-result requests are
 * started from AppUtils.currentActivity.
 */
package com.valtavo.msdk.dialog;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.WebViewCallback;

class NavigateViewListener implements WebViewCallback {
    final NavigateDialog3 dialog;
    NavigateViewListener(NavigateDialog3 dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onSwitchAccount() {
        dialog.closeDialog();
    }

    @Override
    public void onCloseWindow() {
       dialog.dismiss();
    }

    @Override
    public void onStartActivityForResult(Intent i, int requestCode) {
        // The result is delivered to that activity's onActivityResult, not to the dialog.
        AppUtils.currentActivity.startActivityForResult(i, requestCode);

    }

    /**
     * Custom (fullscreen) views are not supported; show requests and reloads are ignored.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

    }

    @Override
    public void onReload() {

    }
}
