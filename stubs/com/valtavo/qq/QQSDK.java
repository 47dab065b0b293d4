// Stand-in for the QQ login plug-in com.valtavo.qq.QQSDK (wraps the Tencent QQ Connect SDK), loaded by
// name through SdkLoader from QqAdapter.
package com.valtavo.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.valtavo.common.qq.QQLoginCallBack;

import java.util.UUID;

/**
 * Stand-in QQ sign-in: shows nothing and answers at once with an account made from its input
 * (the QQ app id given to init, the app's package and the device). Without init it fails.
 */
public class QQSDK {
    private static final String TAG = "QQSDK(stand-in)";
    private Activity activity;
    private String appId;
    private boolean loggedIn;

    public QQSDK() {
    }

    public void init(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
        Log.d(TAG, "init " + appId);
    }

    public void login(QQLoginCallBack callBack) {
        if (activity == null) {
            callBack.loginFailure(-1, "QQ SDK not initialised", "init(Activity, String) was not called");
            return;
        }
        String seed = appId + "|" + activity.getPackageName() + "|" + Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        String openId = UUID.nameUUIDFromBytes(("qq-open|" + seed).getBytes()).toString().replace("-", "").toUpperCase();
        String accessToken = UUID.nameUUIDFromBytes(("qq-token|" + seed).getBytes()).toString().replace("-", "").toUpperCase();
        loggedIn = true;
        Log.d(TAG, "login -> " + openId);
        callBack.loginSuccess(openId, accessToken, "7776000");
    }

    public void logout() {
        loggedIn = false;
        Log.d(TAG, "logout");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
