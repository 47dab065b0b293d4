/*
 * Opens the system share chooser for text or images from an Activity and reports back through a
 * CompleteCallback. Each share call stores its callback in the singleton, replacing any earlier
 * one. Text starts the chooser with request code 0x8000 and images with 0x8001. The host Activity
 * must forward its onActivityResult here, where either code triggers onDone. A failure while
 * launching calls onDoneWithMessage with the exception text instead.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.valtavo.msdk.callback.CompleteCallback;

import base.lib.android.utils.asset.AssetReader;
import base.lib.core.util.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    private static volatile ShareHelper instance;

    public static ShareHelper getInstance() {
        if (null == instance) {
            synchronized (ShareHelper.class) {
                if (null == instance) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    private static final String tag = "com.valtavo.msdk.f.ba";
    private CompleteCallback callback;

    public void shareText(Activity context, String title, String content, CompleteCallback callback) {
        this.callback = callback;
        // Returns without notifying the callback, which stays stored and can still fire on a later
        // matching result.
        if (context == null) {
            Logger.e(tag, "shareText context is null");
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            intent.setType("text/plain");
            context.startActivityForResult(Intent.createChooser(intent, title), 0x8000);
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onDoneWithMessage("share error: " + e.getMessage());
            }
            Logger.e(tag, "shareText Exception: " + e.getMessage());
        }
    }

    public void shareImages(Activity context, String title, List<Bitmap> images, CompleteCallback callback) {
        this.callback = callback;
        if (context == null) {
            Logger.e(tag, "shareImage context is null");
            return;
        }
        // An empty or null list also returns silently, after the callback has already been
        // replaced.
        if (images == null || images.size() <= 0) {
            Logger.d(tag, "shareImage imageUris is null || size 0");
            return;
        }
        try {
            List<Uri> shareImageUris = new ArrayList<>();
            for (Bitmap bitmap : images) {
                // Each bitmap is written to a file first, because the share intent carries Uris
                // and not bitmaps.
                File imageFile = AssetReader.saveBitmap(context, bitmap);
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareImageUris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile));
                } else {
                    shareImageUris.add(Uri.fromFile(imageFile));
                }
            }

            // One image uses ACTION_SEND with a single stream extra. Two or more use
            // ACTION_SEND_MULTIPLE with an ArrayList of Uris.
            if (shareImageUris.size() == 1) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUris.get(0));
                context.startActivityForResult(Intent.createChooser(shareIntent, title), 0x8001);
            } else {
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                ArrayList<Uri> imageUriList = new ArrayList<>();
                imageUriList.addAll(shareImageUris);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUriList);
                shareIntent.setType("image/*");
                context.startActivityForResult(Intent.createChooser(shareIntent, title), 0x8001);
            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onDoneWithMessage("share error: " + e.getMessage());
            }
            Logger.e(tag, "share error: " + e.getMessage());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so a share the user backs out of also reports onDone.
        if ((requestCode == 0x8000 || requestCode == 0x8001) && this.callback != null) {
            this.callback.onDone();
        }
    }
}
