package com.valtavo.ttad.utils;

import com.valtavo.msdk.model.TTAdBaseModel;

/**
 * 穿山甲广告工具：进程内保存 TTADSDK.init 传入的广告配置
 *
 */

public class TTAdUtils {

    private volatile static TTAdUtils mInstance;
    /**
     * Static, so the model is shared by every caller, not held per instance. Null until
     * TTADSDK.init has run.
     */
    private static TTAdBaseModel mTTAdModel;

    /**
     * Lazy singleton. The lock is taken only while the instance is still null.
     */
    public static TTAdUtils getInstance() {
        if (mInstance == null) {
            synchronized (TTAdUtils.class) {
                if (mInstance == null) {
                    mInstance = new TTAdUtils();
                }
            }
        }
        return mInstance;
    }

    public TTAdBaseModel getTTAdModel() {
        return mTTAdModel;
    }

    public void setTTAdModel(TTAdBaseModel ttAdModel) {
        mTTAdModel = ttAdModel;
    }
}
