/*
 * Forwards WeChat login calls to an optional plugin SDK object obtained at runtime. The
 * constructor fetches the plugin object, and init and login resolve the same-named methods on it
 * by reflection and invoke them, printing any exception.
 */
package com.valtavo.msdk.sdk.wechat;

import android.app.Activity;

import com.valtavo.common.wechat.WechatLoginCallBack;
import com.valtavo.msdk.thirdparty.adapter.SdkLoader;

import java.lang.reflect.Method;

import base.lib.core.util.log.Logger;

/**
 * 系统:android
 * 描述:插件wechat登录sdk类
 */
public class WechatSdkBridge {
    private static final String TAG = "com.valtavo.msdk.d.a.g.a";

    /**
     * Null when the plugin class is absent or its init failed. In that case init and login only log, and the callback
     * is never invoked.
     */
    private static Object sdkInstance;
    private static volatile WechatSdkBridge instance;

    // 单例模式
    public static WechatSdkBridge getInstance() {
        if (instance == null) {
            synchronized (WechatSdkBridge.class) {
                // 双重锁定。只有在instance为null，并创建对象的时候才锁定
                if (instance == null) {
                    instance = new WechatSdkBridge();
                }
            }
        }
        return instance;
    }

    /**
     * The public constructor reassigns the static reference, so a new bridge reloads the plugin
     * and undoes an earlier clearing.
     */
    public WechatSdkBridge() {
        sdkInstance = SdkLoader.loadSdk("com.valtavo.wechat.WechatSDK");
    }

    public void init(Activity activity, String appId) {
        if(sdkInstance != null) {
            try {
                Class aClass = sdkInstance.getClass();
                Method method = aClass.getMethod("init", Activity.class, String.class);
                method.invoke(sdkInstance, activity, appId);
            } catch (Exception e){
                e.printStackTrace();
                // Unlike login, a failed init disables the bridge for later calls.
                sdkInstance = null;
            }
        } else {
            Logger.info(TAG, "未检测到wechat sdk");
        }
    }

    public void login(WechatLoginCallBack wechatLoginCallBack) {
        if(sdkInstance != null) {
            try {
                Class aClass = sdkInstance.getClass();
                Method method = aClass.getMethod("login", WechatLoginCallBack.class);
                // This method returns nothing; the login result reaches the caller only through
                // the callback.
                method.invoke(sdkInstance, wechatLoginCallBack);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Logger.info(TAG, "未检测到wechat sdk");
        }
    }
}
