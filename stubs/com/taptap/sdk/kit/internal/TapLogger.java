// Stand-in for the TapTap SDK class com.taptap.sdk.kit.internal.TapLogger.
package com.taptap.sdk.kit.internal;

import android.util.Log;

/**
 * Stand-in: the SDK's log, written to android.util.Log under the tag given.
 */
public class TapLogger {

    public static void logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void loge(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }
}
