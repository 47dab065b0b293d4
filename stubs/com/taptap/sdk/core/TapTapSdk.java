// Stand-in for the TapTap SDK class com.taptap.sdk.core.TapTapSdk.
package com.taptap.sdk.core;

import android.content.Context;
import android.util.Log;

import com.taptap.sdk.compliance.option.TapTapComplianceOptions;

/**
 * Stand-in: init only records the options it is given.
 */
public class TapTapSdk {
    private static TapTapSdkOptions sdkOptions;
    private static TapTapComplianceOptions complianceOptions;

    public static void init(Context context, TapTapSdkOptions options, TapTapComplianceOptions compliance) {
        sdkOptions = options;
        complianceOptions = compliance;
        Log.d("TapTapSdk(stand-in)", "init " + options + " " + compliance);
    }
}
