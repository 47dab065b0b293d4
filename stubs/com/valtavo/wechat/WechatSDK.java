// Stand-in for the WeChat login plug-in com.valtavo.wechat.WechatSDK (wraps the WeChat OpenSDK), loaded
// by name through SdkLoader from WechatSdkBridge.
package com.valtavo.wechat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valtavo.common.wechat.WechatLoginCallBack;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in WeChat sign-in: shows no WeChat page; a moment later (on the main thread, as the WeChat
 * app returns to the game) it answers with third-login params third_openid / third_type / third_ext
 * holding an openid and token made from the WeChat app id given to init and the WeChat account the
 * user signs in as: the system property wechat.account (unset: "wx_user"). With the system property
 * wechat.fail set, the sign-in fails instead: "cancel" as the user cancelling, any other value as
 * an error with that message. Without init it fails.
 */
public class WechatSDK {
    private static final String TAG = "WechatSDK(stand-in)";
    private Activity activity;
    private String appId;

    public WechatSDK() {
    }

    public void init(Activity activity, String appId) {
        this.activity = activity;
        this.appId = appId;
        Log.d(TAG, "init " + appId);
    }

    public void login(final WechatLoginCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                answer(callBack);
            }
        });
    }

    private void answer(WechatLoginCallBack callBack) {
        String fail = System.getProperty("wechat.fail", "");
        if (activity == null) {
            callBack.onFailed("WeChat SDK not initialised");
        } else if ("cancel".equals(fail)) {
            Log.d(TAG, "login cancelled");
            callBack.onFailed("用户取消授权");
        } else if (!fail.isEmpty()) {
            Log.d(TAG, "login failed: " + fail);
            callBack.onFailed(fail);
        } else {
            String account = System.getProperty("wechat.account", "wx_user");
            String openId = "o" + id("wx-open|" + appId + "|" + account);
            String token = id("wx-token|" + appId + "|" + account);
            HashMap<String, String> result = new HashMap<>();
            result.put("third_openid", openId);
            result.put("third_type", "wx");
            result.put("third_ext", "{\"token\":\"" + token + "\",\"wx_appid\":\"" + appId + "\"}");
            Log.d(TAG, "login " + account + " -> " + openId);
            callBack.onSuccess(result);
        }
    }

    private static String id(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", "");
    }
}
