// Stand-in for the Tencent ads (GDT/YLH rewarded video) plug-in com.valtavo.tencent.ads.TencentAdsSDK,
// loaded by name through SdkLoader from TencentAdsAdapter.
package com.valtavo.tencent.ads;

import android.app.Activity;
import android.util.Log;

import com.valtavo.common.tentcentads.model.TencentAdsModel;
import com.valtavo.common.tentcentads.util.TencentAdsUtils;
import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;

/**
 * Stand-in rewarded video: shows nothing. With an ad id configured, a request to show reports
 * show, the reward, then close; a preload reports nothing. Without config it reports an error.
 * The reward is the slot's setting on the ad platform: the system properties
 * tencent.ads.reward.name and tencent.ads.reward.amount (unset: "" and 0). With the system
 * property tencent.ads.fail set to a code, every request fails with that code.
 */
public class TencentAdsSDK {
    private static final String TAG = "TencentAdsSDK(stand-in)";
    /** Rotates over the configured ad ids, one per request. */
    private int adPosition;

    public TencentAdsSDK() {
    }

    public void init(Activity activity, TencentAdsModel model) {
        TencentAdsUtils.getInstance().setTencentAdsModel(model);
        Log.d(TAG, "init " + model);
    }

    public void setUserId(String userId) {
        if (TencentAdsUtils.getInstance().getTencentAdsModel() != null) {
            TencentAdsUtils.getInstance().getTencentAdsModel().setUserId(userId);
        }
    }

    public void loadRewardAd(Activity activity, boolean show, TTAdRewardedAdCallback callback, TTAdErrorCallback errorCallback) {
        TencentAdsModel model = TencentAdsUtils.getInstance().getTencentAdsModel();
        if (model == null || model.getAdsId() == null || model.getAdsId().isEmpty()) {
            if (errorCallback != null) {
                errorCallback.onError(0, "注意:未配置广告参数");
            }
            return;
        }
        String adId = model.getAdsId().get(adPosition % model.getAdsId().size());
        adPosition++;
        Log.d(TAG, "loadRewardAd " + adId + " show=" + show + " user=" + model.getUserId());
        Integer failCode = Integer.getInteger("tencent.ads.fail");
        if (failCode != null) {
            if (errorCallback != null) {
                errorCallback.onError(failCode, "stand-in told to fail (tencent.ads.fail)");
            }
            return;
        }
        if (!show || callback == null) {
            return;
        }
        callback.onAdShow();
        callback.onUserEarnedReward(System.getProperty("tencent.ads.reward.name", ""), Integer.getInteger("tencent.ads.reward.amount", 0));
        callback.onAdClose();
    }
}
