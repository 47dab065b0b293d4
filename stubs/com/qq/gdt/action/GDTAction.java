// Stand-in for the Tencent GDT conversion-tracking SDK class com.qq.gdt.action.GDTAction.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in: sends nothing, logs each call it is told.
 */
public class GDTAction {
    private static final String TAG = "GDTAction(stand-in)";

    private static void record(String what) {
        Log.d(TAG, what);
    }

    public static void init(Context context, String userActionSetId, String appSecretKey) {
        record("init " + userActionSetId + " " + appSecretKey);
    }

    public static void start() {
        record("start");
    }

    public static void logAction(String type) {
        record("logAction " + type);
    }

    public static void logAction(String type, JSONObject params) {
        record("logAction " + type + " " + params);
    }
}
