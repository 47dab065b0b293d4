/*
 * Holds the ad app id, the list of ad ids and a user id. It implements Serializable so it can be
 * passed along wherever Java serialization is used. Only the user id can be changed after
 * construction.
 */
package com.valtavo.common.tentcentads.model;

import java.io.Serializable;
import java.util.List;

/**
 * 腾讯广告数据模型
 *
 */

public class TencentAdsModel implements Serializable {

    private String mAppId;
    /**
     * The list reference is stored and returned as given, so any change the caller makes to that
     * list shows up here too.
     */
    private List<String> mAdsId;
    /**
     * 用户id
     */
    private String mUserId;

    public TencentAdsModel(String appId, List<String> adsId, String userId) {
        mAppId = appId;
        mAdsId = adsId;
        mUserId = userId;
    }


    public List<String> getAdsId() {
        return mAdsId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * This is the only setter, so the user id can be replaced once the model exists while the app
     * id and ad ids stay fixed.
     */
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public String toString() {
        return "TencentAdsModel{" +
                "mAppId='" + mAppId + '\'' +
                ", mAdsId=" + mAdsId +
                ", mUserId='" + mUserId + '\'' +
                '}';
    }
}
