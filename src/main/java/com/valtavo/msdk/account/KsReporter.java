/*
 * Reports app and game events to the TurboAgent library. Every event method and initKsConfig first
 * require two things: canReport2 must pass, and SdkSettings.isKuaishouEnabled must be true.
 * canReport2 reads the app id, name and channel from the current activity's manifest meta-data.
 * initKsConfig initializes the library and does not repeat once the initialized flag is set.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import base.lib.core.util.log.Logger;

public class KsReporter {
    private final static String tag = "com.valtavo.msdk.f.q";

    private static volatile KsReporter instance;
    /**
     * Set only after TurboAgent.init returns, so a failed init is tried again on the next
     * initKsConfig call.
     */
    private boolean initialized;

    public static KsReporter getInstance() {
        if (null == instance) {
            synchronized (KsReporter.class) {
                if (null == instance) {
                    instance = new KsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the three meta-data values afresh on every call, each through a package manager
     * lookup. If AppUtils.currentActivity is null, the getters catch the exception and return
     * empty, so this returns false.
     */
    private boolean canReport2() {
        if (TextUtils.isEmpty(getAppId(AppUtils.currentActivity)) || TextUtils.isEmpty(getAppName(AppUtils.currentActivity)) || TextUtils.isEmpty(getChannel(AppUtils.currentActivity))) {
            Logger.debug(tag, "canReport() KS参数有空，无法正常上报");
            return false;
        }
        return true;
    }

    public String getAppId(Context context) {
        // Returns an empty string when the key or the meta-data bundle is missing; getChannel and
        // getAppName follow the same pattern with their own keys.
        String ksAppid = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            ksAppid = appInfo.metaData.get("xp_ks_appid").toString();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(tag, "未读取到 xp_ks_appid");
        }
        return ksAppid;
    }

    public String getChannel(Context context) {
        String aliChannel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            aliChannel = appInfo.metaData.get("xp_ks_channel").toString();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(tag, "未读取到 xp_ks_channel");
        }
        return aliChannel;
    }

    public void initKsConfig(Context context) {
        // The gate reads the current activity's meta-data, while the config below reads it from
        // the context argument.
        if (canReport2() && SdkSettings.isKuaishouEnabled()) {
            try {
                if (!initialized) {
                    TurboConfig config = TurboConfig.TurboConfigBuilder.create(context)
                            .setAppId(getAppId(context))
                            .setAppName(getAppName(context))
                            .setAppChannel(getChannel(context))
                            .setEnableDebug(true)
                            .build();
                    TurboAgent.init(config);
                    initialized = true;
                    Logger.debug(tag, "initKSConfig() success");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(tag, "initKSConfig() Exception: " + e.getMessage());
            }
        }
    }

    public String getAppName(Context context) {
        String ksAppname = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            ksAppname = appInfo.metaData.get("xp_ks_appname").toString();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(tag, "未读取到 xp_ks_appname");
        }
        return ksAppname;
    }

    public void reportAppActive() {
        // Unlike initKsConfig, the event methods do not check the initialized flag.
        if (canReport2() && SdkSettings.isKuaishouEnabled()) {
            TurboAgent.onAppActive();
            Logger.debug(tag, "ks onAppActive()");
        }
    }

    public void reportNextDayStay() {
        if (canReport2() && SdkSettings.isKuaishouEnabled()) {
            TurboAgent.onNextDayStay();
            Logger.debug(tag, "ks onNextDayStay() success");
        }
    }

    public void reportPageResume(Activity activity) {
        if (canReport2() && SdkSettings.isKuaishouEnabled()) {
            // The activity passed in goes straight to TurboAgent, while the gate still uses
            // AppUtils.currentActivity, which may be a different activity.
            TurboAgent.onPageResume(activity);
        }
    }

    public void reportPayment(long cost) {
        try {
            Logger.debug(AppUtils.TAG, "onKSPayReport() isUseKS: " + SdkSettings.isKuaishouEnabled());
            if (canReport2() && SdkSettings.isKuaishouEnabled()) {
                // cost is divided by 100 as a long with truncation, so 650 becomes 6.
                TurboAgent.onPay(cost / 100);
                Logger.debug(tag, "onKSPayReport() 单位:元 " + cost / 100 + " success");
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so a failed report never reaches the caller.
            Logger.error(tag, "onKSPayReport() Exception " + e.getMessage());
        }
    }

    public void reportRegister() {
        if (canReport2() && SdkSettings.isKuaishouEnabled()) {
            TurboAgent.onRegister();
            Logger.debug(tag, "ks onRegister()");
        }
    }

    public void reportCreateRole(String roleName) {
        if (canReport2() && SdkSettings.isKuaishouEnabled()) {
            // A null or empty role name is replaced by a fixed placeholder before reporting.
            if (TextUtils.isEmpty(roleName)) {
                roleName = "role_name";
            }
            TurboAgent.onGameCreateRole(roleName);
            Logger.debug(tag, "ks onGameCreateRole() success " + roleName);
        }
    }

    public void reportUpgradeRole(int roleLevel) {
        if (canReport2() && SdkSettings.isKuaishouEnabled()) {
            // roleLevel is passed on as given, with no range check.
            TurboAgent.onGameUpgradeRole(roleLevel);
            Logger.debug(tag, "ks onGameUpgradeRole() success " + roleLevel);
        }
    }

    public void reportPagePause(Activity activity) {
        if (canReport2() && SdkSettings.isKuaishouEnabled()) {
            TurboAgent.onPagePause(activity);
        }
    }

}
