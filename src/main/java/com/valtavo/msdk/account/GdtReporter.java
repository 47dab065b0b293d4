/*
 * Wraps the GDTAction reporting library. initGdt reads the action-set id and secret key from the
 * app manifest's meta-data and initializes the library, after which start, register and purchase
 * events are logged to it. Register events are also sent to the SDK's own log service through
 * AccountService.
 */
package com.valtavo.msdk.account;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.qq.gdt.action.GDTAction;

import java.util.HashMap;

import org.json.JSONObject;

import base.lib.core.util.log.Logger;

/**
 * @文件描述:广点通上报
 */
public class GdtReporter {
    private final static String tag = "com.valtavo.msdk.f.m";

    private static volatile GdtReporter instance;

    public static GdtReporter getInstance() {
        if (null == instance) {
            synchronized (GdtReporter.class) {
                if (null == instance) {
                    instance = new GdtReporter();
                }
            }
        }
        return instance;
    }

    public String getAppSecretKey(Context context) {
        // Returns an empty string whenever the meta-data bundle or key is missing, because the
        // resulting exception is caught and logged.
        String gdtSecretKey = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            gdtSecretKey = appInfo.metaData.get("xp_gdt_appsecretkey").toString();
        } catch (Exception e) {
            Logger.error(tag, "未读取到 gdt appsecretkey Exception: " + e.getMessage());
        }
        return gdtSecretKey;
    }

    public String getUserActionSetId(Context context) {
        String gdtSetId = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            gdtSetId = appInfo.metaData.get("xp_gdt_useractionsetid").toString();
        } catch (Exception e) {
            Logger.error(tag, "未读取到 gdt useractionsetid Exception: " + e.getMessage());
        }
        return gdtSetId;
    }

    public void initGdt(Context context) {
        // getInstance() returns this same singleton, so both values are read from the manifest of
        // the given context.
        GDTAction.init(context, getInstance().getUserActionSetId(context), getInstance().getAppSecretKey(context));
    }

    public void reportStartApp() {
        GDTAction.logAction("START_APP");
    }

    public void startGdt() {
        GDTAction.start();
    }

    public void reportRegister(Context context) {
        // Unlike reportPurchase, this method is not gated by SdkSettings.isGdtEnabled.
        GDTAction.logAction("REGISTER");

        HashMap<String,String> mdata1 = new HashMap<String, String>();
        mdata1.put("app_id", SdkSettings.getAppId());
        mdata1.put("channel", SdkSettings.getChannel());
        mdata1.put("open_id", SdkSettings.getCurrentUser().getOpenid());
        mdata1.put("imei", SdkSettings.getCommonParams(context).get("imei"));
        mdata1.put("androidid",SdkSettings.getCommonParams(context).get("android_id"));
        mdata1.put("oaid",SdkSettings.getOaid());

        // The device and user fields are sent to the SDK's register log with the current activity
        // rather than the context argument.
        AccountService.getInstance().reportRegisterLog(AppUtils.currentActivity, mdata1);
        Logger.debug(tag, "GDT REGISTER & START_APP");
    }

    public void reportPurchase(long cost) {
        Logger.debug(tag, "gdtPayReport()  isUseGDT: " + SdkSettings.isGdtEnabled());
        if (SdkSettings.isGdtEnabled()) {
            try {
                JSONObject data = new JSONObject();
                // cost is sent unchanged here, whereas JrttReporter and KsReporter divide it by
                // 100 first.
                data.put("value", cost);
                GDTAction.logAction("PURCHASE", data);
                Logger.debug(tag, "gdtPayReport() 单位:分 " + cost + " success");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(tag, "gdtPayReport() Exception: " + e.getMessage());
            }
        }
    }

}
