/*
 * Each download-complete broadcast is checked against the id that SaveImageListener stored in
 * downloadId, and any other download is ignored. On a match the receiver clears the id and
 * unregisters itself, so one registration serves one download. It then queries DownloadManager for
 * that id and passes the local URI to BaseWebView.saveImage only when the status is successful.
 */
package com.valtavo.msdk.custom.view;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

/**
 * Waits for the image download started by SaveImageListener, then has BaseWebView.saveImage add
 * the file to the gallery and tell the user.
 */
class DownloadReceiver extends BroadcastReceiver {
    final BaseWebView webView;
    /**
     * Id of the running download, -1 when none.
     */
    long downloadId = -1;

    DownloadReceiver(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // -1 is the default when the extra is missing; broadcasts for other downloads return here
        // and leave the receiver registered.
        if (id == -1 || id != downloadId) {
            return;
        }
        downloadId = -1;
        try {
            // Unregistering an already removed receiver throws, and the error is only printed so
            // the status query still runs.
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                webView.saveImage(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            }
        } finally {
            cursor.close();
        }
    }
}
