// Stand-in for the TapTap SDK class com.taptap.sdk.compliance.TapTapCompliance.
package com.taptap.sdk.compliance;

import android.app.Activity;
import android.util.Log;

import com.taptap.sdk.compliance.internal.TapComplianceInternal;

/**
 * Stand-in anti-addiction facade: hands each call to TapComplianceInternal, whose flow runs through
 * the compliance module's callbacks and answers the registered callback with a code (500 = may
 * play, 1000 = exited, 1001 = switch account, 1200 = config or network error, 9002 = real-name
 * closed).
 */
public class TapTapCompliance {
    private static final String TAG = "TapTapCompliance(stand-in)";

    public static void registerComplianceCallback(TapTapComplianceCallback complianceCallback) {
        TapComplianceInternal.registerCallback(complianceCallback);
    }

    public static void startup(Activity activity, String id) {
        Log.d(TAG, "startup " + id);
        TapComplianceInternal.startup(activity, id);
    }

    public static void exit() {
        Log.d(TAG, "exit " + TapComplianceInternal.INSTANCE.getUserId());
        TapComplianceInternal.exit();
    }
}
