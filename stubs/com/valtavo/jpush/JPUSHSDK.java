// Stand-in for the JPush plug-in com.valtavo.jpush.JPUSHSDK (wraps the JiGuang push SDK), loaded by
// name through SdkLoader from JpushAdapter.
package com.valtavo.jpush;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in push: receives nothing, logs what it is told, and gives a registration id made
 * from the app's package and the device.
 */
public class JPUSHSDK {
    private static final String TAG = "JPUSHSDK(stand-in)";

    public JPUSHSDK() {
    }

    private void record(String what) {
        Log.d(TAG, what);
    }

    public void init(Activity activity) {
        record("init " + activity.getPackageName());
    }

    public void setBadgeNumber(Context context, int num) {
        record("setBadgeNumber " + num);
    }

    public void setJGIntentClass(Class cls) {
        record("setJGIntentClass " + cls);
    }

    public Object getRegistrationID(Activity activity) {
        String seed = activity.getPackageName() + "|" + Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        String id = UUID.nameUUIDFromBytes(("jpush|" + seed).getBytes()).toString().replace("-", "").substring(0, 19);
        record("getRegistrationID -> " + id);
        return id;
    }
}
