// Stand-in for the Baidu conversion-tracking SDK class com.baidu.mobads.action.BaiduAction.
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in: sends nothing, logs each call it is told.
 */
public class BaiduAction {
    private static final String TAG = "BaiduAction(stand-in)";

    /**
     * Every call in this stub only writes a debug line to logcat, while the real Baidu SDK reports
     * the actions to its servers.
     */
    private static void record(String what) {
        Log.d(TAG, what);
    }

    public static void init(Context context, long userActionSetId, String secretKey) {
        record("init " + userActionSetId + " " + secretKey);
    }

    public static void setPrivacyStatus(int status) {
        record("setPrivacyStatus " + status);
    }

    public static void setActivateInterval(Context context, int days) {
        record("setActivateInterval " + days);
    }

    public static void setPrintLog(boolean print) {
        record("setPrintLog " + print);
    }

    public static void enableClip(boolean enable) {
        record("enableClip " + enable);
    }

    public static void setOaid(String oaid) {
        record("setOaid " + oaid);
    }

    public static void logAction(String type) {
        record("logAction " + type);
    }

    public static void logAction(String type, JSONObject params) {
        record("logAction " + type + " " + params);
    }
}
