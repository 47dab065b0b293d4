/*
 * Declares the callbacks an ad flow reports through: when an ad is shown or closed, when a reward
 * is earned, and when an error occurs.
 */
package com.valtavo.common.tentcentads.callback;

/**
 * 腾讯广告回调
 *
 */

public interface TencentAdsCallback {

    void onAdShow();

    void onAdClose();

    void onUserEarnedReward(String oaid, int effectiveTime);

    void onError(int code,String reason);

}
