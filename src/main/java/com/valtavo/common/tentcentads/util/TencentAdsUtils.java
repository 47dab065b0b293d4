package com.valtavo.common.tentcentads.util;

import android.util.Log;

import com.valtavo.common.tentcentads.model.TencentAdsModel;

/**
 * 腾讯广告工具
 *
 */

public class TencentAdsUtils {
    private final String TAG = TencentAdsUtils.class.getName();

    private volatile static TencentAdsUtils mInstance;
    /**
     * Static, so the model is shared by every caller, not held per instance.
     */
    private static TencentAdsModel mTencentAdsModel;

    /**
     * Lazy singleton. The lock is taken only while the instance is still null.
     */
    public static TencentAdsUtils getInstance() {
        if (mInstance == null) {
            synchronized (TencentAdsUtils.class) {
                if (mInstance == null) {
                    mInstance = new TencentAdsUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 检测广告是否有效
     */
    public boolean isAdValid(boolean isAdsLoaded, boolean isAdsValid, boolean isPrint) {
        // Returns isAdsValid even when the ad is not loaded; only the logging depends on the other
        // flags. With loaded=true, valid=true and print=true, the validity is logged and the result
        // is true.
        if (!isAdsLoaded) {//广告必须加载成功
            Log.d(TAG, "请加载广告成功后再进行校验 ！ ");
        } else {
            if (isPrint || !isAdsValid) {
                Log.d(TAG, "广告" + (isAdsValid ? "有效" : "无效"));
            }
        }

        return isAdsValid;
    }


    public TencentAdsModel getTencentAdsModel() {
        return mTencentAdsModel;
    }

    public void setTencentAdsModel(TencentAdsModel tencentAdsModel) {
        mTencentAdsModel = tencentAdsModel;
    }
}
