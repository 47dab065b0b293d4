/*
 * Sends SDK lifecycle and account events to the BaiduAction tracking library through a lazily
 * created singleton. Every action first checks SdkSettings.isBaiduEnabled(), so nothing reaches
 * the library while that flag is off. init reads the action set id and the key from the app's
 * manifest meta-data and configures BaiduAction with them. Register and login are reported only
 * when the current user's is_report() is true. Purchases are reported whenever the flag is on.
 */
package com.valtavo.msdk.account;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.baidu.mobads.action.BaiduAction;

import org.json.JSONObject;

import base.lib.core.util.log.Logger;

// 百度的埋点报数
public class BaiduStats {

    private Context context;

    private static volatile BaiduStats instance;

    /**
     * Double-checked locking on the volatile field means concurrent first calls all get one shared
     * instance.
     */
    public static BaiduStats getInstance() {
        if (instance == null) {
            synchronized (BaiduStats.class) {
                if (instance == null) {
                    instance = new BaiduStats();
                }
            }
        }
        return instance;
    }
    
    /**
     * Reads a string from the application's manifest meta-data. Any failure is logged and yields
     * the empty string. That includes a missing meta-data bundle or key, which throws a
     * NullPointerException inside the try.
     */
    public String getSecretKey(Context context) {
        String baidu_SecretKey = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            baidu_SecretKey = appInfo.metaData.get("xp_baidu_appsecretkey").toString();
        } catch (Exception e) {
            Logger.e(tag,"未读取到baidu_SecretKey " +e.getMessage());
        }
        return baidu_SecretKey;
    }

    /**
     * Uses the same meta-data lookup for the integer action set id. On any failure the result
     * stays 0, and init passes that 0 unchanged to BaiduAction.init.
     */
    public long getUserActionSetId (Context context) {
        long baidu_Id = 0L;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            baidu_Id = appInfo.metaData.getInt("xp_baidu_useractionsetid");
        } catch (Exception e) {
            Logger.e(tag,"未读取到baidu_user action id " +e.getMessage());
        }
        return baidu_Id;
    }

    private static final String tag = "com.valtavo.msdk.f.b";

    /**
     * Only writes a debug log when enabled; no permission is requested here.
     */
    public void grantPermissions() {
        if (SdkSettings.isBaiduEnabled()) {
            Logger.d(tag, "baidu grantPermissions: ");
        }
    }

    public void setPrivacyAgreed() {
        if (SdkSettings.isBaiduEnabled()) {
            //隐私协议授权通知
            BaiduAction.setPrivacyStatus(1);
        }
    }

    public void init(Application application) {
        if (SdkSettings.isBaiduEnabled()) {
            try {
                Logger.d(tag, "baiduInit: ");
                // The application context is stored in the field and used for every BaiduAction
                // setup call below.
                context = application.getApplicationContext();
                BaiduAction.init(context, getUserActionSetId(context), getSecretKey(context));
                BaiduAction.setActivateInterval(context, 7); //设置7天回访周期
                BaiduAction.setPrintLog(true); //打开控制台日志
                BaiduAction.enableClip(false);// 关闭剪切板检测功能
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(tag, "baiduInitFailed: " + e.getMessage());
            }
        }
    }

    public void reportRegister() {
        if (SdkSettings.isBaiduEnabled()) {
            // Gated on the current user's report flag, so a user with is_report() false produces
            // no register event. reportLogin is gated the same way.
            if (SdkSettings.getCurrentUser().is_report()) {
                Logger.d(tag, "baiduRegister: ");
                String regid = "REGISTER";
                BaiduAction.logAction(regid);
            }
        }
    }

    public void reportLogin() {
        if (SdkSettings.isBaiduEnabled()) {
            if (SdkSettings.getCurrentUser().is_report()) {
                Logger.d(tag, "baiduLogin: ");
                String loginid = "LOGIN";
                BaiduAction.logAction(loginid);
            }
        }
    }

    /**
     * money is put under purchase_money unchanged, and the log line treats it as 分, so 600 means
     * 6.00 yuan. Errors from building the JSON or from logAction are printed and swallowed, so the
     * caller is never told.
     */
    public void reportPurchase(long money) {
        Logger.d(tag, "baiduPurchaseReport() isUseBaiDu: " + SdkSettings.isBaiduEnabled());
        if (SdkSettings.isBaiduEnabled()) {
            try {
                JSONObject bundle = new JSONObject();
                bundle.put("purchase_money", money);
                //指定具体的事件ID
                String purchase_ID = "PURCHASE";
                //百度追踪
                BaiduAction.logAction(purchase_ID, bundle);
                Logger.d(tag, "baiduPurchaseReport() 单位:分 " + money + " success");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
