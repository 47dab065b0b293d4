package com.valtavo.ttad.model;

import android.os.Bundle;

/**
 * 激励发放信息：读取穿山甲 onRewardArrived 的 extraInfo（reward_extra_key_* 键）
 *
 */
public class RewardBundleModel {
    private String rewardName;
    private int rewardAmount;
    private int serverErrorCode;
    private String serverErrorMsg;

    /**
     * A null bundle leaves every field empty. The amount is read as an int; TTAdManagerHolder reads
     * a Float amount itself.
     */
    public RewardBundleModel(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        rewardName = bundle.getString("reward_extra_key_reward_name");
        rewardAmount = bundle.getInt("reward_extra_key_reward_amount");
        serverErrorCode = bundle.getInt("reward_extra_key_error_code");
        serverErrorMsg = bundle.getString("reward_extra_key_error_msg");
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getServerErrorCode() {
        return serverErrorCode;
    }

    public String getServerErrorMsg() {
        return serverErrorMsg;
    }
}
