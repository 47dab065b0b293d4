/*
 * Holds one shared instance that keeps a WeChat app id and a login callback, so different callers
 * can store and read them through getInstance(). Nothing orders the calls, and a getter returns
 * null until its setter has run.
 */
package com.valtavo.common.wechat.utils;

import com.valtavo.common.tentcentads.util.TencentAdsUtils;
import com.valtavo.common.wechat.WechatLoginCallBack;

/**
 * 微信登录工具
 *
 */

public class WxLoginUtils {
    /**
     * This field is volatile so that a thread reading it outside the lock sees a fully built
     * instance.
     */
    private volatile static WxLoginUtils mInstance;
    private final String TAG = WxLoginUtils.class.getName();
    private String mAppid;
    private WechatLoginCallBack mWechatLoginCallBack;

    public static WxLoginUtils getInstance() {
        if (mInstance == null) {
            // The lock is the TencentAdsUtils class object, so creating this instance waits on the
            // same monitor as TencentAdsUtils.getInstance().
            synchronized (TencentAdsUtils.class) {
                if (mInstance == null) {
                    mInstance = new WxLoginUtils();
                }
            }
        }
        return mInstance;
    }

    public String getAppid() {
        return mAppid;
    }

    public void setAppid(String appid) {
        this.mAppid = appid;
    }

    public WechatLoginCallBack getWechatLoginCallBack() {
        return mWechatLoginCallBack;
    }

    /**
     * This replaces any earlier callback, so only the most recently set one is kept.
     */
    public void setWechatLoginCallBack(WechatLoginCallBack wechatLoginCallBack) {
        this.mWechatLoginCallBack = wechatLoginCallBack;
    }


}
