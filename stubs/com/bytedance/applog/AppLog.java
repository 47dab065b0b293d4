// Stand-in for the ByteDance AppLog (Rangers) SDK class com.bytedance.applog.AppLog.
package com.bytedance.applog;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in: sends nothing. It logs what it is told (init, user id, page resume/pause) and hands
 * an OAID made from the device to the observer.
 */
public class AppLog {
    private static final String TAG = "AppLog(stand-in)";
    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;

    static void record(String what) {
        Log.d(TAG, what);
        if (config != null && config.getLogger() != null) {
            config.getLogger().log(what, null);
        }
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        record("init " + initConfig);
    }

    public static void setEncryptAndCompress(boolean enable) {
        record("setEncryptAndCompress " + enable);
    }

    /**
     * The observer gets its OAID at once: a UUID made from the device's build fields.
     */
    public static void setOaidObserver(IOaidObserver observer) {
        record("setOaidObserver");
        if (observer != null) {
            String oaid = UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
            observer.onOaidLoaded(new IOaidObserver.Oaid(oaid));
        }
    }

    public static void setUserUniqueID(String id) {
        record("setUserUniqueID " + id);
    }

    public static void onResume(Context context) {
        record("onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("onPause " + context.getClass().getName());
    }
}
