package com.cocos.game.sdk.util;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class BuglyAgent {

    /**
     * 初始化上报SDK
     *
     * @param context    apk上下文
     * @param appid      bugly 上创建的 appid
     * @param channel    市场：渠道名
     * @param appVersion 包版本
     */
    public static void initSDK(Context context, String appid, String channel, String appVersion) {

        // The channel and version set here are what Bugly reports for this install.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel(channel);
        strategy.setAppVersion(appVersion);

        // false keeps Bugly's debug mode off; the strategy must be complete before this call.
        CrashReport.initCrashReport(context, appid, false, strategy);
    }

    /**
     * 上报错误异常信息
     *
     * @param errorClass
     * @param errorMessage
     * @param errorStack
     */
    public static void postException(String errorClass, String errorMessage, String errorStack) {
        // Sends no extra data; the map is passed as null.
        BuglyAgent.postException(errorClass, errorMessage, errorStack, null);
    }

    /**
     * 上报错误异常信息
     *
     * @param errorClass
     * @param errorMessage
     * @param errorStack
     * @param categoryMap  附加信息
     */
    public static void postException(String errorClass, String errorMessage, String errorStack, Map<String, String> categoryMap) {
        CrashReport.postException(5,
                errorClass,
                errorMessage,
                errorStack,
                categoryMap);
    }

    /**
     * 设置用户id
     *
     * @param userId
     */
    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }
}
