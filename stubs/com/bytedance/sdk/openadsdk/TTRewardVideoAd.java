// Stand-in for the Pangle (ByteDance) ad SDK interface com.bytedance.sdk.openadsdk.TTRewardVideoAd.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

/**
 * Stand-in rewarded video: showing displays nothing and reports, in order, show, video complete,
 * reward verify and reward arrived, then close. The reward name and amount are, as with Pangle, the
 * slot's setting on the ad platform, not part of the request: here the system properties
 * pangle.reward.name and pangle.reward.amount (unset: "" and 0).
 */
public class TTRewardVideoAd {
    private static final String TAG = "TTRewardVideoAd(stand-in)";
    private final AdSlot adSlot;
    private final MediationRewardManager mediationManager = new MediationRewardManager();
    private RewardAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene) {
        Log.d(TAG, "showRewardVideoAd " + adSlot.getCodeId() + " " + scenes + " " + customScene);
        if (listener == null) {
            return;
        }
        String rewardName = System.getProperty("pangle.reward.name", "");
        int rewardAmount = Integer.getInteger("pangle.reward.amount", 0);
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, rewardAmount, rewardName, 0, "");
        Bundle extraInfo = new Bundle();
        extraInfo.putString("reward_extra_key_reward_name", rewardName);
        extraInfo.putInt("reward_extra_key_reward_amount", rewardAmount);
        extraInfo.putInt("reward_extra_key_error_code", 0);
        extraInfo.putString("reward_extra_key_error_msg", "");
        listener.onRewardArrived(true, 0, extraInfo);
        listener.onAdClose();
    }

    /**
     * Events of a shown rewarded video.
     */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }
}
