// Stand-in for the TapTap SDK class com.taptap.sdk.core.TapTapEvent.
package com.taptap.sdk.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: sends nothing, records the user id and each event it is told.
 */
public class TapTapEvent {
    private static final String TAG = "TapTapEvent(stand-in)";
    /** Every call the stand-in was told, oldest first. */
    static final List<String> recorded = new ArrayList<>();
    private static String userId;

    private static void record(String what) {
        recorded.add(what);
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
