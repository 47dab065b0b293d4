// Stand-in for the TapTap SDK class com.taptap.sdk.compliance.TapTapCompliance.
package com.taptap.sdk.compliance;

import android.app.Activity;
import android.util.Log;

import java.util.Collections;

/**
 * Stand-in anti-addiction: every user counts as a verified adult, so startup answers 500
 * (may play) and exit answers 1000 (exited) to the registered callback.
 */
public class TapTapCompliance {
    private static final String TAG = "TapTapCompliance(stand-in)";
    private static TapTapComplianceCallback callback;
    private static String userId;

    public static void registerComplianceCallback(TapTapComplianceCallback complianceCallback) {
        callback = complianceCallback;
    }

    public static void startup(Activity activity, String id) {
        userId = id;
        Log.d(TAG, "startup " + id);
        if (callback != null) {
            callback.onComplianceResult(500, Collections.<String, Object>emptyMap());
        }
    }

    public static void exit() {
        Log.d(TAG, "exit " + userId);
        userId = null;
        if (callback != null) {
            callback.onComplianceResult(1000, Collections.<String, Object>emptyMap());
        }
    }
}
