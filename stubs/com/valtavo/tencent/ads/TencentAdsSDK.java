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
 * show, the reward (1 x "金币"), then close; a preload reports nothing. Without config it reports
 * an error.
 */
public class TencentAdsSDK {
    private static final String TAG = "TencentAdsSDK(stand-in)";
    private static final String REWARD_NAME = "金币";
    private static final int REWARD_AMOUNT = 1;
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
        if (!show || callback == null) {
            return;
        }
        callback.onAdShow();
        callback.onUserEarnedReward(REWARD_NAME, REWARD_AMOUNT);
        callback.onAdClose();
    }
}
