// Stand-in for the WeChat login plug-in com.valtavo.wechat.WechatSDK (wraps the WeChat OpenSDK), loaded
// by name through SdkLoader from WechatSdkBridge.
package com.valtavo.wechat;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.valtavo.common.wechat.WechatLoginCallBack;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in WeChat sign-in: shows nothing and answers at once with an account made from its input
 * (the WeChat app id given to init, the app's package and the device), as third-login params
 * third_openid / third_type / third_ext. Without init it fails.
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

    public void login(WechatLoginCallBack callBack) {
        if (activity == null) {
            callBack.onFailed("WeChat SDK not initialised");
            return;
        }
        String seed = appId + "|" + activity.getPackageName() + "|" + Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        String openId = "o" + UUID.nameUUIDFromBytes(("wx-open|" + seed).getBytes()).toString().replace("-", "");
        String code = UUID.nameUUIDFromBytes(("wx-code|" + seed + "|" + System.currentTimeMillis()).getBytes()).toString().replace("-", "");
        HashMap<String, String> result = new HashMap<>();
        result.put("third_openid", openId);
        result.put("third_type", "wx");
        result.put("third_ext", "{\"code\":\"" + code + "\",\"wx_appid\":\"" + appId + "\"}");
        Log.d(TAG, "login -> " + openId);
        callBack.onSuccess(result);
    }
}
