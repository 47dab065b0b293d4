/*
 * Runs on the UI thread and puts the bitmap that ImageLoadTask downloaded into the announcement
 * image view of its NotifyDialog.
 */
package com.valtavo.msdk.dialog;

import android.graphics.Bitmap;

class BitmapSetter implements Runnable {
    final ImageLoadTask task;
    final Bitmap bitmap;

    BitmapSetter(ImageLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        this.task.dialog.contentView.setImageBitmap(this.bitmap);
    }
}
