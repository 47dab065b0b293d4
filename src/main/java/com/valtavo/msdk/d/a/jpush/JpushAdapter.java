/*
 * Bridges an optional push SDK, loaded by class name, for initialisation, app badge count,
 * notification intent class and registration ID lookups. Each method looks up the SDK method by
 * name and exact parameter types, then invokes it. Failures are printed rather than thrown. When
 * the SDK is absent, each call logs and does nothing, and getRegistrationId returns an empty
 * string.
 */
package com.valtavo.msdk.d.a.jpush;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Method;

import base.lib.core.util.log.Logger;
import com.valtavo.msdk.thirdparty.adapter.SdkLoader;

/**
 * Calls the optional push SDK through reflection when it is present.
 */
public class JpushAdapter {
    private static final String TAG = "com.valtavo.msdk.d.a.b.a";

    /**
     * Null when the push SDK class could not be loaded; every method branches on this field.
     */
    private static Object sdk;
    private static volatile JpushAdapter instance;

    public static JpushAdapter getInstance() {
        if (null == instance) {
            synchronized (JpushAdapter.class) {
                if (null == instance) {
                    instance = new JpushAdapter();
                }
            }
        }
        return instance;
    }

    public JpushAdapter() {
        sdk = SdkLoader.loadSdk("com.valtavo.jpush.JPUSHSDK");
    }

    public void init(Activity context) {
        if (sdk != null) {
            try {
                // The lookup requires an SDK method declared as init(Activity) exactly; an
                // overload taking Context would not match and would end in the catch.
                Method method = sdk.getClass().getMethod("init", Activity.class);
                method.invoke(sdk, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(JpushAdapter.TAG, "未检测到推送sdk");
        }
    }

    public void setBadgeNumber(Context context, int num) {
        if (sdk != null) {
            try {
                // int.class matches a primitive int parameter. invoke unboxes the autoboxed num,
                // so a badge count of 5 arrives as int 5.
                Method method = sdk.getClass().getMethod("setBadgeNumber", Context.class, int.class);
                method.invoke(sdk, context, num);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(JpushAdapter.TAG, "未检测到推送sdk");
        }
    }

    public void setIntentClass(Class<?> cls) {
        if (sdk != null) {
            try {
                // The adapter method and the SDK method have different names: setIntentClass
                // forwards to setJGIntentClass.
                Method method = sdk.getClass().getMethod("setJGIntentClass", Class.class);
                method.invoke(sdk, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(JpushAdapter.TAG, "未检测到推送sdk");
        }
    }

    public String getRegistrationId(Activity context) {
        String result = "";
        if (sdk != null) {
            try {
                Method method = sdk.getClass().getMethod("getRegistrationID", Activity.class);
                // An exception thrown inside the SDK arrives wrapped in InvocationTargetException.
                // A null return makes toString throw. In both cases the catch keeps result at "".
                result = method.invoke(sdk, context).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(JpushAdapter.TAG, "未检测到推送sdk");
        }
        return result;
    }
}
