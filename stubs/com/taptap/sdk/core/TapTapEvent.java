// Stand-in for the TapTap SDK class com.taptap.sdk.core.TapTapEvent.
package com.taptap.sdk.core;

import android.util.Log;

/**
 * Stand-in: sends nothing, logs each event it is told with the user id it is told.
 */
public class TapTapEvent {
    private static final String TAG = "TapTapEvent(stand-in)";
    private static String userId;

    private static void record(String what) {
        Log.d(TAG, what);
    }

    public static void setUserId(String id) {
        userId = id;
        record("setUserId " + id);
    }

    public static void clearUser() {
        userId = null;
        record("clearUser");
    }

    public static void logPurchasedEvent(TapTapPurchasedEvent event) {
        record("purchased " + event + " user=" + userId);
    }
}
