// Stand-in for the TapTap SDK class com.taptap.sdk.core.TapTapSdk.
package com.taptap.sdk.core;

import android.content.Context;
import android.util.Log;

import com.taptap.sdk.compliance.option.TapTapComplianceOptions;
import com.taptap.sdk.initializer.internal.TapModuleHost;
import com.taptap.sdk.kit.internal.utils.TapActivityLifecycleTracker;

/**
 * Stand-in: init joins the TapTap modules as the SDK's host does. It merges the core options and
 * the compliance options into one module option object, starts the app lifecycle tracking, and
 * has TapModuleHost create the modules through their ModuleFactory (Koin) and call each
 * ModuleInitializer (compliance, update) with it.
 */
public class TapTapSdk {
    private static TapTapSdkOptions sdkOptions;

    public static void init(Context context, TapTapSdkOptions options, TapTapComplianceOptions compliance) {
        sdkOptions = options;
        Log.d("TapTapSdk(stand-in)", "init " + options + " " + compliance);
        com.taptap.sdk.initializer.api.option.TapTapSdkOptions moduleOptions =
                new com.taptap.sdk.initializer.api.option.TapTapSdkOptions(
                        options.region,
                        options.clientId,
                        options.clientToken,
                        compliance != null && compliance.getShowSwitchAccount(),
                        compliance != null && compliance.getUseAgeRange());
        TapActivityLifecycleTracker.init(context);
        TapModuleHost.start(context, moduleOptions);
    }

    /** Stand-in only: whether init has run (the other stand-ins refuse to work before it). */
    public static boolean isInitialized() {
        return sdkOptions != null;
    }
}
