/*
 * Forwards ad calls to an optional plugin ad SDK object obtained at runtime. The constructor asks
 * SdkLoader for the plugin object. Each public method then looks up the same-named method by exact
 * parameter types through reflection and invokes it. When the object is null, calls only log.
 * Reflection and plugin exceptions are printed and swallowed, so callers get no failure signal and
 * may not get callbacks.
 */
package com.valtavo.msdk.sdk.tt;

import android.app.Activity;

import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.msdk.thirdparty.adapter.SdkLoader;

import java.lang.reflect.Method;
import java.util.List;

import base.lib.core.util.log.Logger;

/**
 * 系统:android
 * 描述:插件广告sdk类
 */
public class TtAdSdkBridge {
    private static final String TAG = "com.valtavo.msdk.d.a.f.a";

    /**
     * This field is static, yet the public constructor sets it, so each new bridge replaces it. A
     * null value turns every call into a logged no-op.
     */
    private static Object sdkInstance;
    private static volatile TtAdSdkBridge instance;

    // 单例模式
    public static TtAdSdkBridge getInstance() {
        if (instance == null) {
            synchronized (TtAdSdkBridge.class) {
                // 双重锁定。只有在instance为null，并创建对象的时候才锁定
                if (instance == null) {
                    instance = new TtAdSdkBridge();
                }
            }
        }
        return instance;
    }

    public TtAdSdkBridge() {
        sdkInstance = SdkLoader.loadSdk("com.valtavo.ttad.TTADSDK");
    }

    /**
     * Lets callers check for a plugin object before offering ad features.
     */
    public boolean isAvailable() {
        return sdkInstance != null;
    }

    public void destroy() {
        if(sdkInstance != null) {
            try {
                Class aClass = sdkInstance.getClass();
                Method method = aClass.getMethod("onDestroy");
                method.invoke(sdkInstance);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Logger.info(TAG, "未检测到广告sdk");
        }
    }

    public void init(Activity activity, String appId, int titleBarTheme, List<String> directDownloadNetworkType, List<String> needPauseDownloadNetworkType, int defaultBrowserType) {
        if(sdkInstance != null) {
            try {
                Class aClass = sdkInstance.getClass();
                // getMethod matches exact parameter types. The ints must be int.class and the
                // lists List.class to match the plugin's declared signature.
                Method method = aClass.getMethod("init", Activity.class, String.class, int.class, List.class, List.class, int.class);
                // invoke boxes the int arguments. Exceptions thrown by the plugin method arrive
                // wrapped in InvocationTargetException and are caught below.
                method.invoke(sdkInstance, activity, appId, titleBarTheme, directDownloadNetworkType, needPauseDownloadNetworkType, defaultBrowserType);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Logger.info(TAG, "未检测到广告sdk");
        }
    }

    public void loadRewardAd(Activity activity, boolean withToast, TTAdRewardedAdCallback ttAdRewardedAdCallback) {
        if(sdkInstance != null) {
            try {
                Class aClass = sdkInstance.getClass();
                // This resolves the three-argument loadRewardAd. The method below resolves the
                // four-argument overload with the error callback.
                Method method = aClass.getMethod("loadRewardAd", Activity.class, boolean.class, TTAdRewardedAdCallback.class);
                method.invoke(sdkInstance, activity, withToast, ttAdRewardedAdCallback);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Logger.info(TAG, "未检测到广告sdk");
        }
    }

    public void loadRewardAdWithErrorCallback(Activity activity, boolean withToast, TTAdRewardedAdCallback ttAdRewardedAdCallback, TTAdErrorCallback ttAdErrorCallback) {
        if(sdkInstance != null) {
            try {
                Class aClass = sdkInstance.getClass();
                Method method = aClass.getMethod("loadRewardAd", Activity.class, boolean.class, TTAdRewardedAdCallback.class, TTAdErrorCallback.class);
                method.invoke(sdkInstance, activity, withToast, ttAdRewardedAdCallback, ttAdErrorCallback);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Logger.info(TAG, "未检测到广告sdk");
        }
    }

    public void setUserId(String value) {
        if(sdkInstance != null) {
            try {
                Class aClass = sdkInstance.getClass();
                Method method = aClass.getMethod("setUserId", String.class);
                method.invoke(sdkInstance, value);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Logger.info(TAG, "未检测到广告sdk");
        }
    }
}
