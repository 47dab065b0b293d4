// Stand-in for the ByteDance AppLog (Rangers) SDK class com.bytedance.applog.game.GameReportHelper.
package com.bytedance.applog.game;

import android.util.Log;

/**
 * Stand-in: sends nothing, logs each game event it is told.
 */
public class GameReportHelper {
    private static final String TAG = "GameReportHelper(stand-in)";

    /**
     * In this stub each event is only written to logcat under the debug tag; the AppLog helper
     * sends it to the analytics service as a tracked event instead.
     */
    private static void record(String what) {
        Log.d(TAG, what);
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        record("register " + method + " " + isSuccess);
    }

    public static void onEventLogin(String method, boolean isSuccess) {
        record("login " + method + " " + isSuccess);
    }

    public static void onEventCreateGameRole(String roleId) {
        record("create_gamerole " + roleId);
    }

    public static void onEventUpdateLevel(int level) {
        record("update_level " + level);
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                       String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        record("purchase " + contentType + " " + contentName + " " + contentId + " " + contentNumber + " "
                + paymentChannel + " " + currency + " " + isSuccess + " " + currencyAmount);
    }
}
