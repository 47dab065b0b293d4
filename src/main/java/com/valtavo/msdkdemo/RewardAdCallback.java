/*
 * Logs the rewarded ad events started by menu item 10: show, close and earned reward.
 */
package com.valtavo.msdkdemo;

import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.msdk.account.AppUtils;
import base.lib.core.util.log.Logger;

class RewardAdCallback implements TTAdRewardedAdCallback {
    final MenuClickHandler handler;

    RewardAdCallback(MenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdClose() {
        Logger.log(AppUtils.TAG, "广告关闭");
    }

    @Override
    public void onAdShow() {
        Logger.log(AppUtils.TAG, "展示广告");
    }

    @Override
    public void onUserEarnedReward(String cardType, int cardAmount) {
        // Type and amount are joined with " ; ", so type "gold" with amount 5 logs "gold ; 5".
        Logger.log(AppUtils.TAG, "用户获得奖励: " + cardType + " ; " + cardAmount);
    }
}
