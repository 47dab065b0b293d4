// Stand-in for the JPush plug-in com.valtavo.jpush.JPUSHSDK (wraps the JiGuang push SDK), loaded by
// name through SdkLoader from JpushAdapter.
package com.valtavo.jpush;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in push: receives nothing, records what it is told, and gives a registration id made
 * from the app's package and the device.
 */
public class JPUSHSDK {
    private static final String TAG = "JPUSHSDK(stand-in)";
    /** Every call the stand-in was told, oldest first. */
    final List<String> recorded = new ArrayList<>();
    private Class<?> intentClass;
    private int badgeNumber;

    public JPUSHSDK() {
    }

    private void record(String what) {
        recorded.add(what);
        Log.d(TAG, what);
    }

    public void init(Activity activity) {
        record("init " + activity.getPackageName());
    }

    public void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
        record("setBadgeNumber " + num);
    }

    public void setJGIntentClass(Class cls) {
        intentClass = cls;
        record("setJGIntentClass " + cls);
    }

    public Object getRegistrationID(Activity activity) {
        String seed = activity.getPackageName() + "|" + Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        String id = UUID.nameUUIDFromBytes(("jpush|" + seed).getBytes()).toString().replace("-", "").substring(0, 19);
        record("getRegistrationID -> " + id);
        return id;
    }
}
