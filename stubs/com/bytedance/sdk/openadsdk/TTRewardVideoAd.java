// Stand-in for the Pangle (ByteDance) ad SDK interface com.bytedance.sdk.openadsdk.TTRewardVideoAd.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

/**
 * Stand-in rewarded video: showing displays nothing and reports, in order, show, video complete,
 * reward verify and reward arrived (with the slot's reward name and amount), then close.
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
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName(), 0, "");
        Bundle extraInfo = new Bundle();
        extraInfo.putString("reward_extra_key_reward_name", adSlot.getRewardName());
        extraInfo.putInt("reward_extra_key_reward_amount", adSlot.getRewardAmount());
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
