/*
 * Drives an optional TapTap SDK through reflection: init with a verification callback, login in
 * two forms, login check, real-name verification, update, payment, logout and clearing the user.
 * The SDK object is loaded once by class name into a static field that every method tests. When it
 * is null, most methods only log. checkLogin and loginWithActivity also report "no taptap sdk"
 * through the callback's onLoginError, so their callers still get an answer. Reflection failures
 * are printed and not rethrown.
 */
package com.valtavo.msdk.d.a.taptap;

import android.app.Activity;

import java.lang.reflect.Method;

import base.lib.core.util.log.Logger;
import com.valtavo.common.taptap.callback.TAPTAPLoginCallback;
import com.valtavo.common.taptap.callback.TAPTAPVerifiedCallback;
import com.valtavo.msdk.thirdparty.adapter.SdkLoader;

/**
 * Calls the optional TapTap SDK through reflection when it is present.
 */
public class TaptapAdapter {
    private static final String TAG = "com.valtavo.msdk.d.a.d.a";

    /**
     * Null when the TapTap SDK class was not found at construction.
     */
    private static Object sdk;
    private static volatile TaptapAdapter instance;

    public static TaptapAdapter getInstance() {
        if (null == instance) {
            synchronized (TaptapAdapter.class) {
                if (null == instance) {
                    instance = new TaptapAdapter();
                }
            }
        }
        return instance;
    }

    public TaptapAdapter() {
        sdk = SdkLoader.loadSdk("com.valtavo.taptap.TAPTAPSDK");
    }

    public void init(Activity activity, String clientId, String clientToken, TAPTAPVerifiedCallback verifiedCallback) {
        if (sdk != null) {
            try {
                // All four parameter types must match the SDK's declaration exactly. The verified
                // callback is stored or used only by the SDK, since this adapter never calls it.
                Method method = sdk.getClass().getMethod("init", Activity.class, String.class, String.class, TAPTAPVerifiedCallback.class);
                method.invoke(sdk, activity, clientId, clientToken, verifiedCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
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
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
        }
    }

    public void update(Activity activity) {
        if (sdk != null) {
            try {
                Method method = sdk.getClass().getMethod("update", Activity.class);
                method.invoke(sdk, activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
        }
    }

    public void verified(Activity activity, String userId) {
        if (sdk != null) {
            try {
                // Passes the activity and user ID to the SDK's verified method. Its outcome
                // surfaces only through whatever callback the SDK holds.
                Method method = sdk.getClass().getMethod("verified", Activity.class, String.class);
                method.invoke(sdk, activity, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
        }
    }

    public void login(String account) {
        if (sdk != null) {
            try {
                // Resolves the one-String overload of the SDK's login. loginWithActivity below
                // reaches a different overload of the same name through its parameter types.
                Method method = sdk.getClass().getMethod("login", String.class);
                method.invoke(sdk, account);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
        }
    }

    public void pay(String skuId, long price) {
        if (sdk != null) {
            try {
                // long.class matches a primitive long price, which is passed through as given.
                Method method = sdk.getClass().getMethod("pay", String.class, long.class);
                method.invoke(sdk, skuId, price);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
        }
    }

    public void clearUser() {
        if (sdk != null) {
            try {
                // clearUser and logout map to separate SDK methods of the same names.
                Method method = sdk.getClass().getMethod("clearUser");
                method.invoke(sdk);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
        }
    }

    public void checkLogin(TAPTAPLoginCallback loginCallback) {
        if (sdk != null) {
            try {
                Method method = sdk.getClass().getMethod("checkLogin", TAPTAPLoginCallback.class);
                method.invoke(sdk, loginCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
            // A null callback is skipped, so a missing SDK with no callback only logs.
            if (loginCallback != null) {
                // Only the missing-SDK branch reports an error. A reflection failure in the try
                // block above just prints the trace and leaves the callback uncalled.
                loginCallback.onLoginError("no taptap sdk");
            }
        }
    }

    public void loginWithActivity(Activity activity, TAPTAPLoginCallback loginCallback) {
        if (sdk != null) {
            try {
                // Selects the two-argument login(Activity, TAPTAPLoginCallback) overload, unlike
                // login(String) above.
                Method method = sdk.getClass().getMethod("login", Activity.class, TAPTAPLoginCallback.class);
                method.invoke(sdk, activity, loginCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TaptapAdapter.TAG, "未检测到TapTapsdk");
            if (loginCallback != null) {
                loginCallback.onLoginError("no taptap sdk");
            }
        }
    }

}
