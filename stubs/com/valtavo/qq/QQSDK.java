// Stand-in for the QQ login plug-in com.valtavo.qq.QQSDK (wraps the Tencent QQ Connect SDK), loaded by
// name through SdkLoader from QqAdapter.
package com.valtavo.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valtavo.common.qq.QQLoginCallBack;

import java.util.UUID;

/**
 * Stand-in QQ sign-in: shows no QQ page; a moment later (on the main thread, as the real
 * authorization page returns) it answers with an openid and access token made from the QQ app id
 * given to init and the QQ account the user signs in as: the system property qq.account (unset:
 * "qq_user"). With the system property qq.fail set, the sign-in fails instead: "cancel" as the
 * user cancelling, any other value as an error with that message. Without init it fails.
 */
public class QQSDK {
    private static final String TAG = "QQSDK(stand-in)";
    private Activity activity;
    private String appId;

    public QQSDK() {
    }

    public void init(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
        Log.d(TAG, "init " + appId);
    }

    public void login(final QQLoginCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer(callBack);
            }
        });
    }

    private void answer(QQLoginCallBack callBack) {
        String fail = System.getProperty("qq.fail", "");
        if (activity == null) {
            callBack.loginFailure(-1, "QQ SDK not initialised", "init(Activity, String) was not called");
        } else if ("cancel".equals(fail)) {
            Log.d(TAG, "login cancelled");
            callBack.loginFailure(-2, "用户取消登录", "");
        } else if (!fail.isEmpty()) {
            Log.d(TAG, "login failed: " + fail);
            callBack.loginFailure(-6, fail, "stand-in told to fail");
        } else {
            String account = System.getProperty("qq.account", "qq_user");
            String openId = id("qq-open|" + appId + "|" + account);
            String accessToken = id("qq-token|" + appId + "|" + account);
            Log.d(TAG, "login " + account + " -> " + openId);
            callBack.loginSuccess(openId, accessToken, "7776000");
        }
    }

    public void logout() {
        Log.d(TAG, "logout");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "").toUpperCase();
    }
}
