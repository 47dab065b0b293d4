// Stand-in for the FGSW plug-in com.valtavo.fgsw.FGSWSDK (device/anti-cheat data SDK whose output is
// sent as "encData"), loaded by name through SdkLoader from FgswAdapter.
package com.valtavo.fgsw;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

/**
 * Stand-in: records the user it is told, and its transmit data is the user and the device's
 * build fields, Base64-encoded (not encrypted).
 */
public class FGSWSDK {
    private static final String TAG = "FGSWSDK(stand-in)";
    private String userInfo;

    public FGSWSDK() {
    }

    public void init() {
        Log.d(TAG, "init");
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
        Log.d(TAG, "setUserInfo " + userInfo);
    }

    public Object getTransmitData() {
        String data = "user=" + userInfo + "&manufacturer=" + Build.MANUFACTURER + "&model=" + Build.MODEL + "&fingerprint=" + Build.FINGERPRINT;
        return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
    }
}
