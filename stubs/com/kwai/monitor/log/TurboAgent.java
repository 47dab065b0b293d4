// Stand-in for the Kuaishou attribution SDK class com.kwai.monitor.log.TurboAgent.
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in: sends nothing, logs each call it is told.
 */
public class TurboAgent {
    private static final String TAG = "TurboAgent(stand-in)";

    /**
     * In this stub every call is only written to logcat under the debug tag; the Kuaishou agent
     * reports it to the attribution service instead.
     */
    private static void record(String what) {
        Log.d(TAG, what);
    }

    public static void init(TurboConfig config) {
        record("init " + config);
    }

    public static void onAppActive() {
        record("onAppActive");
    }

    public static void onNextDayStay() {
        record("onNextDayStay");
    }

    public static void onPageResume(Activity activity) {
        record("onPageResume " + activity.getClass().getName());
    }

    public static void onPagePause(Activity activity) {
        record("onPagePause " + activity.getClass().getName());
    }

    public static void onPay(double money) {
        record("onPay " + money);
    }

    public static void onRegister() {
        record("onRegister");
    }

    public static void onGameCreateRole(String roleName) {
        record("onGameCreateRole " + roleName);
    }

    public static void onGameUpgradeRole(int level) {
        record("onGameUpgradeRole " + level);
    }
}
