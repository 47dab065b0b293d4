/*
 * Relays initialisation, login, logout and activity results to an optional QQ SDK object through
 * reflection. The SDK object is loaded once by class name into a static field, behind a lazily
 * created singleton. Every method checks that field and logs a not-detected message instead of
 * calling when it is null. Exceptions from lookup or invocation are printed and swallowed, so
 * callers never see a failure.
 */
package com.valtavo.msdk.d.a.qq;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Method;

import base.lib.core.util.log.Logger;
import com.valtavo.common.qq.QQLoginCallBack;
import com.valtavo.msdk.thirdparty.adapter.SdkLoader;

/**
 * Calls the optional QQ SDK through reflection when it is present.
 */
public class QqAdapter {
    private static final String TAG = "com.valtavo.msdk.d.a.c.a";

    /**
     * Shared SDK object, or null when loading found nothing; set by the constructor.
     */
    private static Object sdk;
    private static volatile QqAdapter instance;

    public static QqAdapter getInstance() {
        if (null == instance) {
            synchronized (QqAdapter.class) {
                if (null == instance) {
                    instance = new QqAdapter();
                }
            }
        }
        return instance;
    }

    public QqAdapter() {
        sdk = SdkLoader.loadSdk("com.valtavo.qq.QQSDK");
    }

    public void init(Activity activity, String qqAppId) {
        if (sdk != null) {
            try {
                // Matches only an SDK method declared as init(Activity, String). The app ID is
                // passed through unchanged.
                Method method = sdk.getClass().getMethod("init", Activity.class, String.class);
                method.invoke(sdk, activity, qqAppId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(QqAdapter.TAG, "未检测到QQsdk");
        }
    }

    public void login(QQLoginCallBack loginCallBack) {
        if (sdk != null) {
            try {
                // The callback is handed to the SDK untouched. When the SDK is missing or the call
                // fails, nothing invokes it, so the caller receives no login result.
                Method method = sdk.getClass().getMethod("login", QQLoginCallBack.class);
                method.invoke(sdk, loginCallBack);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(QqAdapter.TAG, "未检测到QQsdk");
        }
    }

    public void logout() {
        if (sdk != null) {
            try {
                Method method = sdk.getClass().getMethod("logout");
                method.invoke(sdk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(QqAdapter.TAG, "未检测到QQsdk");
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (sdk != null) {
            try {
                // int.class matches the primitive parameters, and invoke unboxes requestCode and
                // resultCode. data is passed as given, including null.
                Method method = sdk.getClass().getMethod("onActivityResult", int.class, int.class, Intent.class);
                method.invoke(sdk, requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(QqAdapter.TAG, "未检测到QQsdk");
        }
    }

}
