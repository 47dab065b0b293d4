// Stand-in for the Pangle (ByteDance) ad SDK class com.bytedance.sdk.openadsdk.TTAdSdk.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in: init keeps the config, start reports success once init has run (fail otherwise),
 * getAdManager hands out the one {@link TTAdManager}.
 */
public class TTAdSdk {
    private static final String TAG = "TTAdSdk(stand-in)";
    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.d(TAG, "init " + adConfig);
    }

    public static void start(Callback callback) {
        if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
            callback.fail(4000, "TTAdSdk not initialised with an app id");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /**
     * Result of {@link #start}.
     */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
