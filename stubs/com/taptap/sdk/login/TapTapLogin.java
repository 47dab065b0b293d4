// Stand-in for the TapTap SDK class com.taptap.sdk.login.TapTapLogin.
package com.taptap.sdk.login;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in sign-in: shows nothing and signs in at once with an account made from its input
 * (the app's package and the device), which stays current until logout. Before TapTapSdk.init
 * it fails, as the SDK does.
 */
public class TapTapLogin {
    private static final String TAG = "TapTapLogin(stand-in)";
    private static TapTapAccount currentAccount;

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        if (!TapTapSdk.isInitialized()) {
            Log.d(TAG, "loginWithScopes before TapTapSdk.init");
            callback.onFail(new TapTapException("TapTapSdk is not initialized"));
            return;
        }
        String seed = activity.getPackageName() + "|" + Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
        String openId = UUID.nameUUIDFromBytes(("open|" + seed).getBytes()).toString().replace("-", "");
        String unionId = UUID.nameUUIDFromBytes(("union|" + seed).getBytes()).toString().replace("-", "");
        currentAccount = new TapTapAccount(openId, unionId, null);
        Log.d(TAG, "loginWithScopes " + Arrays.toString(scopes) + " -> " + currentAccount);
        callback.onSuccess(currentAccount);
    }

    public static TapTapAccount getCurrentTapAccount() {
        return currentAccount;
    }

    public static void logout() {
        Log.d(TAG, "logout " + currentAccount);
        currentAccount = null;
    }
}
