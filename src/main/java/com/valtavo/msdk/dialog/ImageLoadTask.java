/*
 * Runs on a worker thread: it downloads the announcement image through AccountService, then hands
 * the bitmap to BitmapSetter, which runs on the UI thread.
 */
package com.valtavo.msdk.dialog;

import com.valtavo.msdk.account.AccountService;

class ImageLoadTask implements Runnable {
    final NotifyDialog dialog;

    ImageLoadTask(NotifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.activity.runOnUiThread(new BitmapSetter(this,
                AccountService.getInstance().downloadBitmap(this.dialog.announcement.getImage())));
    }
}
