// Stand-in for the Pangle (ByteDance) ad SDK interface com.bytedance.sdk.openadsdk.TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

/**
 * Stand-in ad loader: a request with an ad slot id loads at once (load, then cached); one without
 * an id fails with 40006. With the system property pangle.fail set to a code, every request fails
 * with that code (a run or test tells the stand-in to fail this way).
 */
public class TTAdNative {
    private static final String TAG = "TTAdNative(stand-in)";

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        Log.d(TAG, "loadRewardVideoAd " + adSlot);
        Integer failCode = Integer.getInteger("pangle.fail");
        if (failCode != null) {
            listener.onError(failCode, "stand-in told to fail (pangle.fail)");
            return;
        }
        if (adSlot.getCodeId() == null || adSlot.getCodeId().isEmpty()) {
            listener.onError(40006, "ad slot id is empty");
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    /**
     * Result of a rewarded-video request.
     */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
