/*
 * Passes initialisation, rewarded-ad loading and the user ID to an optional Tencent ads SDK object
 * through reflection. The object is loaded once by class name into a static field behind a lazily
 * built singleton. isAvailable exposes whether it was found. Every call checks the field, logs
 * when it is null and prints any reflection or SDK exception instead of throwing.
 */
package com.valtavo.msdk.d.a.tencentads;

import android.app.Activity;

import java.lang.reflect.Method;

import base.lib.core.util.log.Logger;
import com.valtavo.common.tentcentads.model.TencentAdsModel;
import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.msdk.thirdparty.adapter.SdkLoader;

/**
 * Calls the optional Tencent ads SDK through reflection when it is present.
 */
public class TencentAdsAdapter {
    private static final String TAG = "com.valtavo.msdk.d.a.e.a";

    /**
     * Shared SDK object, or null when loading failed; isAvailable reads it directly.
     */
    private static Object sdk;
    private static volatile TencentAdsAdapter instance;

    public static TencentAdsAdapter getInstance() {
        if (null == instance) {
            synchronized (TencentAdsAdapter.class) {
                if (null == instance) {
                    instance = new TencentAdsAdapter();
                }
            }
        }
        return instance;
    }

    public TencentAdsAdapter() {
        sdk = SdkLoader.loadSdk("com.valtavo.tencent.ads.TencentAdsSDK");
    }

    /**
     * Reports only whether the class was loaded, not whether init has run or succeeded.
     */
    public boolean isAvailable() {
        return sdk != null;
    }

    public void init(Activity activity, TencentAdsModel tencentAdsModel) {
        if (sdk != null) {
            try {
                Method method = sdk.getClass().getMethod("init", Activity.class, TencentAdsModel.class);
                // The model is handed over unchanged; this adapter does not read it.
                method.invoke(sdk, activity, tencentAdsModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TencentAdsAdapter.TAG, "未检测到tencent广告sdk");
        }
    }

    public void loadRewardAd(final Activity activity, boolean show, TTAdRewardedAdCallback rewardedAdCallback, TTAdErrorCallback errorCallback) {
        if (sdk != null) {
            try {
                // The callback types come from the ttad package, and the lookup must match them
                // exactly. When the SDK is absent or the lookup fails, neither callback is
                // invoked.
                Method method = sdk.getClass().getMethod("loadRewardAd", Activity.class, boolean.class, TTAdRewardedAdCallback.class, TTAdErrorCallback.class);
                // show travels as a primitive boolean, matched by boolean.class. What it controls
                // is up to the SDK.
                method.invoke(sdk, activity, show, rewardedAdCallback, errorCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TencentAdsAdapter.TAG, "未检测到tencent广告sdk");
        }
    }

    public void setUserId(String userId) {
        if (sdk != null) {
            try {
                Method method = sdk.getClass().getMethod("setUserId", String.class);
                // The user ID is passed through as given, including null.
                method.invoke(sdk, userId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Logger.log(TencentAdsAdapter.TAG, "未检测到广告sdk");
        }
    }

}
