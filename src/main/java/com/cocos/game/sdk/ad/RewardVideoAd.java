/*
 * Plays a rewarded video through the external ad SDK for the activity set by `init`. Each outcome
 * goes to the script side as `videoCallback` with a numeric code: 1 when the reward is earned, 0
 * when the ad closes, and -1 on an error, which also shows a toast. `preCode`, `isLoadingAd` and
 * `isShow` are not read by the play path.
 */
package com.cocos.game.sdk.ad;

import android.content.Context;
import android.util.Log;

import com.cocos.game.sdk.SDKHelper;
import com.cocos.game.sdk.util.SDKUtil;
import com.cocos.lib.CocosActivity;
import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.msdk.XiPuSDK;

import java.util.HashMap;

public class RewardVideoAd {
    private static RewardVideoAd mInstace;
    private String TAG = "SDKHelper";
    //游戏主体
    private CocosActivity mainActive = null;
    private String preCode = "";

    public static RewardVideoAd getInstance() {
        if (mInstace == null) {
            mInstace = new RewardVideoAd();
        }
        return mInstace;
    }


    //当前是否加载完成可以播放
    private boolean isLoadingAd;
    //广告是否准备播放
    private boolean isShow = false;

    /**
     * Only logs the load flag and clears `isShow`; it does not start playback.
     */
    private void showAd() {
        Log.e(TAG, "showAd " + isLoadingAd);
        isShow = false;
    }

    public void PreloadRewardVideoAd(String posId) {
    }

    public void showRewardVideoAd(String posId) {
        Log.e(TAG, "showRewardVideoAd 播放广告" + posId);
        // `mainActive` comes from `init`, so `init` has to run before this call for the SDK to get
        // the activity.
        XiPuSDK.getInstance().showRewardedAd(mainActive, new TTAdRewardedAdCallback() {
            @Override
            public void onUserEarnedReward(String rewardType, int rewardAmount) {
                callback(1);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                callback(0);
            }
        }, new TTAdErrorCallback() {
            @Override
            public void onError(int code, String msg) {
                callback(-1);
                SDKHelper.ShowToast("广告繁忙，请稍后再试");
            }
        });
    }

    /**
     * The map holds a single boxed int. `callbackCocos` emits it unquoted because it matches the
     * number pattern, so the script receives, for example, `videoCallback("{\"code\":-1}")`.
     */
    private void callback(int code) {
        SDKUtil.callbackCocos("videoCallback", new HashMap<String, Object>() {
            {
                put("code", code);
            }
        });
    }

    public void init(Context applicaiton) {
        this.mainActive = (CocosActivity) applicaiton;
    }
}
