/*
 * The long-pressed image URL is checked first, then a DownloadManager request saves the image into
 * the public Pictures folder. The returned id is stored on the BaseWebView's shared
 * DownloadReceiver, which is then registered on the application context for download-complete
 * broadcasts. The method returns true in every case, so the menu click always counts as handled.
 */
package com.valtavo.msdk.custom.view;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.valtavo.msdk.account.AppUtils;
import base.lib.core.util.log.Logger;

/**
 * "Save picture" item of the long-press menu on a web image: downloads the image into the
 * Pictures folder with DownloadManager; DownloadReceiver then hands the file to saveImage.
 */
class SaveImageListener implements MenuItem.OnMenuItemClickListener {
    final BaseWebView webView;
    final WebView.HitTestResult result;

    SaveImageListener(BaseWebView webView, WebView.HitTestResult result) {
        this.webView = webView;
        this.result = result;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String imageUrl = result.getExtra();
        // Data URLs and other non-http(s) addresses are skipped, as DownloadManager accepts only
        // network URLs.
        if (TextUtils.isEmpty(imageUrl) || !URLUtil.isNetworkUrl(imageUrl)) {
            Logger.debug(AppUtils.TAG, "save image: not a network url");
            return true;
        }
        try {
            String fileName = URLUtil.guessFileName(imageUrl, null, "image/*");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager manager = (DownloadManager) webView.context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadReceiver receiver = (DownloadReceiver) webView.downloadReceiver;
            // The id is stored before the receiver is registered. A second save overwrites it, so
            // only the latest download is matched.
            receiver.downloadId = manager.enqueue(request);
            // The receiver unregisters itself once the download is done.
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // Registered on the application context rather than the activity that shows the page.
            Context appContext = webView.context.getApplicationContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The broadcast comes from the download provider, another app.
                appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                appContext.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            // Any failure while building or queuing the request is only printed, and the item
            // still returns as handled.
            e.printStackTrace();
        }
        return true;
    }
}
