package com.valtavo.common.ttad.callback;

/**
 * 激励广告回调：展示、关闭和用户获得奖励
 *
 */
public interface TTAdRewardedAdCallback {

    void onAdShow();

    void onAdClose();

    /**
     * rewardName and rewardAmount are passed on as the ad SDK reports them.
     */
    void onUserEarnedReward(String rewardName, int rewardAmount);
}
