/*
 * Forwards calls to an optional SDK object that is loaded once by class name, invoking each of its
 * methods through reflection so the app runs whether or not that SDK is packaged. getInstance
 * lazily builds one shared adapter, and its constructor stores the loaded object in the static sdk
 * field. Each method checks that field first. When it is null, a call only logs a not-detected
 * message, and getTransmitData returns an empty string.
 */
package com.valtavo.msdk.d.a.fgsw;

import java.lang.reflect.Method;

import base.lib.core.util.log.Logger;
import com.valtavo.msdk.thirdparty.adapter.SdkLoader;

/**
 * Calls the optional FGSW SDK through reflection when it is present.
 */
public class FgswAdapter {
    private static final String TAG = "com.valtavo.msdk.d.a.a.a";

    /**
     * Null when SdkLoader found no SDK. The field is static, so every construction of this class
     * reloads it and overwrites it.
     */
    private static Object sdk;
    private static volatile FgswAdapter instance;

    /**
     * Double-checked locking: the volatile instance field lets other threads see a fully built
     * adapter without taking the lock each time.
     */
    public static FgswAdapter getInstance() {
        if (null == instance) {
            synchronized (FgswAdapter.class) {
                if (null == instance) {
                    instance = new FgswAdapter();
                }
            }
        }
        return instance;
    }

    public FgswAdapter() {
        sdk = SdkLoader.loadSdk("com.valtavo.fgsw.FGSWSDK");
    }

    public void init() {
        if (sdk != null) {
            try {
                // getMethod finds only public methods. A missing or renamed method throws
                // NoSuchMethodException, which the catch below absorbs, so the call does nothing
                // beyond printing a stack trace.
                Method method = sdk.getClass().getMethod("init");
                method.invoke(sdk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(FgswAdapter.TAG, "未检测到FGSWsdk");
        }
    }

    public boolean isAvailable() {
        return sdk != null;
    }

    public void setUserInfo(String userId) {
        if (sdk != null) {
            try {
                Method method = sdk.getClass().getMethod("setUserInfo", String.class);
                method.invoke(sdk, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(FgswAdapter.TAG, "未检测到FGSWsdk");
        }
    }

    public String getTransmitData() {
        // The empty string is returned both when the SDK is absent and when the reflective call
        // fails.
        String data = "";
        if (sdk != null) {
            try {
                Method method = sdk.getClass().getMethod("getTransmitData");
                // If the SDK returns null, toString throws NullPointerException, and the catch
                // turns that into the "" fallback.
                data = method.invoke(sdk).toString();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(FgswAdapter.TAG, "未检测到FGSWsdk");
        }
        return data;
    }

}
