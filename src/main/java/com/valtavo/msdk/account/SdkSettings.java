/*
 * Keeps the SDK's process-wide state in static fields: app and channel settings, the logged-in
 * user and saved account lists, server models and cached device data. initChannelConfig reads the
 * prefs channel, the channel config, META-INF entries of the installed APK and manifest meta-data
 * to set the channel, sdk type, splash flag and at most one media-channel flag. initMediaSdk and
 * initThirdSdk then start the reporters those flags enable, so they must run after it. initContext
 * loads saved accounts from a file and from prefs, merges them by openid and writes both stores
 * back. getCommonParams builds the device and app parameters for requests, and getKid resolves the
 * device key it carries.
 */
package com.valtavo.msdk.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bytedance.bdtracker.q5;
import com.bytedance.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.valtavo.common.md.callback.XiPuChooseSDKCallback;
import com.valtavo.msdk.callback.XiPuPrivacyCallback;
import com.valtavo.msdk.model.AnnouncementModel;
import com.valtavo.msdk.model.AntiAddictionModel;
import com.valtavo.msdk.model.AuthenticationModel;
import com.valtavo.msdk.model.BallMenuModel;
import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.msdk.model.GameRecommendModel;
import com.valtavo.msdk.model.MarqueeModel;
import com.valtavo.msdk.model.PolicyModel;
import com.valtavo.msdk.model.RoleModel;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.model.VipcertificationModel;
import com.valtavo.msdk.model.XpAppConfigModel;
import com.valtavo.msdk.d.a.fgsw.FgswAdapter;
import com.valtavo.msdk.permission.PermissionChecker;
import com.valtavo.startobj.util.device.DeviceInfoHelper;
import com.valtavo.startobj.util.device.SODeviceEntity;
import com.valtavo.startobj.util.pack.tool.ChannelInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import sdk.apk.channel.reader.ApkChannelReader;
import base.lib.core.util.channel.ChannelReader;
import base.lib.core.util.res.ContextValidator;
import sdk.base.lib.core.device.MarketHelper;
import base.lib.core.util.device.EmulatorDetector;
import base.lib.android.utils.asset.AssetReader;
import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

public class SdkSettings {

    /**
     * Set to true only by initChannelConfig, when no source gives a channel and it falls back to
     * "demo".
     */
    public static boolean demoChannel = false;

    private static Context context;
    private static String appId;
    private static String appVersion;
    private static String wxAppId;
    /**
     * Starts at 1; getSdkUi overwrites it with any nonzero value from appConfig, and getSdkUiName
     * maps 1 and any unknown value to "xipu".
     */
    private static int sdkUi = 1;
    private static int appType;
    /**
     * 当前用户
     */
    private static UserModel currentUser;
    /**
     * 用户列表
     */
    private static List<UserModel> userList = new ArrayList<>();
    /**
     * Third-party login accounts, kept in prefs under "xp_third_account"; loaded and written back
     * by loadUserList2 only when appConfig enables third-party login.
     */
    private static List<UserModel> thirdUserList = new ArrayList<>();
    /**
     * Kept in prefs under "xp_wx_account" and, like thirdUserList, loaded and persisted only when
     * appConfig enables third-party login.
     */
    private static List<UserModel> wxUserList = new ArrayList<>();
    /**
     * 配置信息
     */
    private static ConfigModel config;
    /**
     * 公告信息
     */
    private static AnnouncementModel announcement;
    /**
     * vip认证信息
     */
    private static VipcertificationModel vipCertification;

    /**
     * Only stored and handed out here; setVipCertificationList replaces the list reference as
     * given.
     */
    private static List<VipcertificationModel> vipCertificationList;
    /**
     * 实名认证信息
     */
    private static AuthenticationModel authentication;
    /**
     * 防沉迷信息
     */
    private static AntiAddictionModel antiAddiction;
    /**
     * 跑马灯信息
     */
    private static MarqueeModel marquee;

    private static List<BallMenuModel> ballMenuList = new ArrayList<>();


    /**
     * This class only hands out this list and allowedKeys through their getters; callers fill them
     * through the returned reference.
     */
    private static List<String> blockedKeys = new ArrayList<>();
    private static List<String> allowedKeys = new ArrayList<>();

    private static RoleModel currentRole;

    /**
     * Shared across calls to getCommonParams, so a key written once stays until overwritten;
     * callers get a copy, never this map.
     */
    private static HashMap<String, String> commonParams = new HashMap<>();
    private static boolean initialized = false;
    private static boolean logEnabled = true;
    private static boolean splashEnabled;
    public static boolean demoMode = false;
    private static boolean gdtEnabled;
    /**标识各个渠道的Key值*/
    private final static String[] channelFlagKeys = {"use_jrtt", "use_gdt", "use_kuaishou", "use_baidu", "use_uc"};
    /**
     * Set only when the first media-channel key found is "use_jrtt" and both the jrtt app name and
     * channel meta-data are non-empty.
     */
    private static boolean jrttEnabled;
    /**标识哪些渠道不激活渠道*/
    private final static String[] filteredChannels = {"bytedance_hume"}; // 渠道黑名单
    private static String jrttAppName;
    private static String jrttChannel;
    /**
     * Read from "xp_jrtt_aid" with getInt, so it stays 0 when that meta-data is missing or not an
     * int.
     */
    private static int jrttAid;
    private static boolean kuaishouEnabled;
    private static boolean baiduEnabled;
    /**
     * Taken from PrefsStore.isGetPolicyConfig during initChannelConfig.
     */
    private static boolean policyShown;
    private static boolean policyAgreed;
    private static String ttadAppId;
    private static String qqAppId;
    private static boolean buglyEnabled = false;
    private static String buglyAppId;
    private static boolean jrttSetUid;
    /**
     * Resolved in initChannelConfig in this order: prefs, media-channel helper, channel config,
     * META-INF "channel_" entry, manifest, then "demo". setChannel also writes prefs, so its value
     * wins at the next init.
     */
    private static String channel;
    /**
     * The channel named by the channel config, kept even when channel itself comes from another
     * source.
     */
    private static String subChannel;
    /**SDK对sdk类型标识*/
    private static String sdkType;
    private static PolicyModel policyModel;
    private static String serverUrl;
    private static String engineVersion;
    private static boolean gameFlag;
    private static String gameVersion;
    /**
     * Filled once by getCommonParams and reused; getOsVersions returns empty strings until then,
     * and getKid reads it as the last key source.
     */
    private static SODeviceEntity deviceEntity;
    /**渠道标识位*/
    private static boolean ucEnabled;
    /**
     * Read with getInt from "xp_uc_appid", so it stays 0 when missing or not an int.
     */
    private static int ucAppId;
    private static String ucAppName;
    private static String ucAppChannel;
    private static String ipAddress;
    /**
     * getOaid turns null or empty into "", and getKid uses a non-blank value as the device key.
     */
    private static String oaid;
    private static Uri uri;
    private static XiPuPrivacyCallback privacyCallback;
    private static String uiType;
    private static XpAppConfigModel appConfig;

    private static XiPuChooseSDKCallback chooseSdkCallback;
    private static int menuPosition;
    private static GameRecommendModel gameRecommend;
    /**
     * Built once from the first context passed to getSdkHelper; later contexts are ignored.
     */
    private static PermissionChecker sdkService;

    final static String logTag = SdkSettings.class.getName();

    /**
     * Moves the current user to the end of userList and writes the list to prefs and the file;
     * currentUser must be set. Example: list [A, B, C] with current B becomes [A, C, B].
     */
    public static void saveUserList(Activity activity) {
        // Only the first entry with the same openid is removed, and the break avoids reading past
        // a shifted index; with at most one entry per openid the list keeps that rule.
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getOpenid().equals(currentUser.getOpenid())) {
                userList.remove(i);
                break;
            }
        }
        Logger.d(logTag, "saveUserEntityList: " + currentUser.toString());
        userList.add(currentUser);
        persistUserList2(activity);
    }

    /**
     * Same move-to-end as saveUserList for the third-party list, but it is written only to prefs
     * under "xp_third_account".
     */
    public static void saveThirdUser(Activity activity) {
        for (int i = 0; i < thirdUserList.size(); i++) {
            if (thirdUserList.get(i).getOpenid().equals(currentUser.getOpenid())) {
                thirdUserList.remove(i);
                break;
            }
        }
        Logger.d(logTag, "saveThirdUserEntityList: " + currentUser.toString());
        thirdUserList.add(currentUser);
        persistThirdUserList2(activity);
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        SdkSettings.context = context;
    }

    /**
     * Keeps the activity as the context and loads the saved account lists (file and prefs), so the
     * last users are known once init goes on.
     */
    public static void initContext(Activity activity) {
        // The context is set before loading so other code using getContext sees it while the lists
        // load.
        setContext(activity);
        loadUserList2(activity);
    }

    /**
     * Lazy singleton; the first caller's context is the one the checker keeps.
     */
    public static PermissionChecker getSdkHelper(Context context) {
        if (sdkService == null) {
            sdkService = new PermissionChecker(context);
        }
        return sdkService;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static void setServerUrl(String serverUrl) {
        SdkSettings.serverUrl = serverUrl;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getIp() {
        return !TextUtils.isEmpty(ipAddress) ? ipAddress : "0.0.0.0";
    }


    public static String getOaid() {
        return !TextUtils.isEmpty(oaid) ? oaid : "";
    }

    public static void setOaid(String oaid) {
        SdkSettings.oaid = oaid;
    }

    public static void setMenuPosition(int menuPosition) {
        SdkSettings.menuPosition = menuPosition;
    }

    /**
     * Returns the enabled media-channel key in the order jrtt, uc, kuaishou, baidu, gdt, or ""
     * when none is on; initChannelConfig turns on one flag at most, so the order only matters if
     * setKuaishouEnabled adds a second.
     */
    public static String getActiveChannelKey() {
        if (isJrttEnabled()) {
            return "use_jrtt";
        }
        if (isUcEnabled()) {
            return "use_uc";
        }
        if (isKuaishouEnabled()) {
            return "use_kuaishou";
        }
        if (isBaiduEnabled()) {
            return "use_baidu";
        }
        if (isGdtEnabled()) {
            return "use_gdt";
        }
        return "";
    }

    /**
     * AccountService does the activation; ActivateFinishListener receives the result for this
     * activity.
     */
    public static void activateMediaSdk(Activity activity) {
        Logger.d(logTag, "activateMediaSDK()");
        AccountService.getInstance().activateMedia(activity, new ActivateFinishListener(activity));
    }

    public static void setGameVersion(String gameVersion) {
        SdkSettings.gameVersion = gameVersion;
    }

    /**
     * Only the BaiduStats reporter is told about privacy consent here, and only when its flag is
     * on.
     */
    public static void refreshMediaSdk() {
        if (isBaiduEnabled()) {
            BaiduStats.getInstance().setPrivacyAgreed();
        }
    }

    public static String getQqAppId() {
        return qqAppId;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        SdkSettings.initialized = initialized;
    }



    /**
     * Returns "" instead of null; initChannelConfig sets "xp" first and then any value from the
     * channel config or a META-INF "sdk_type_" entry.
     */
    public static String getSdkType() {
        if (!TextUtils.isEmpty(sdkType)) {
            return sdkType;
        }
        return "";
    }
    public static boolean isSplashEnabled() {
        return splashEnabled;
    }


    public static void setLogEnabled(boolean logEnabled) {
        SdkSettings.logEnabled = logEnabled;
    }

    public static boolean isGdtEnabled() {
        return gdtEnabled;
    }

    public static boolean isJrttEnabled() {
        return jrttEnabled;
    }

    public static String getTtadAppId() {
        return ttadAppId;
    }

    public static int getJrttAid() {
        return jrttAid;
    }

    public static String getJrttAppName() {
        return jrttAppName;
    }

    public static String getJrttChannel() {
        return jrttChannel;
    }

    public static boolean isKuaishouEnabled() {
        return kuaishouEnabled;
    }

    public static void setKuaishouEnabled(boolean kuaishouEnabled) {
        SdkSettings.kuaishouEnabled = kuaishouEnabled;
    }

    public static boolean isBaiduEnabled() {
        return baiduEnabled;
    }

    public static boolean isBuglyEnabled() {
        return buglyEnabled;
    }

    public static String getBuglyAppId() {
        return buglyAppId;
    }

    public static boolean isJrttSetUid() {
        return jrttSetUid;
    }

    /**
     * Writes prefs before the field; initChannelConfig starts from PrefsStore.getChannel, so this
     * value overrides every other source on the next init.
     */
    public static void setChannel(String channel) {
        PrefsStore.setChannel(channel);
        SdkSettings.channel = channel;
    }

    /**
     * Despite the name, this sets subChannel, which getSubChannel returns.
     */
    public static void setChannelDefault(String channelDefault) {
        SdkSettings.subChannel = channelDefault;
    }

    public static String getSubChannel() {
        return subChannel;
    }



    public static void setGameFlag(boolean gameFlag) {
        SdkSettings.gameFlag = gameFlag;
    }

    public static boolean isGameFlag() {
        return gameFlag;
    }

    public static String getGameVersion() {
        // "0" stands in when no game version was set, so the value is never empty.
        return !TextUtils.isEmpty(gameVersion) ? gameVersion : "0";
    }

    public static ConfigModel getConfig() {
        return config;
    }

    public static void setConfig(ConfigModel config) {
        SdkSettings.config = config;
    }

    public static AnnouncementModel getAnnouncement() {
        return announcement;
    }

    public static void setAnnouncement(AnnouncementModel announcement) {
        SdkSettings.announcement = announcement;
    }

    public static void setVipCertification(VipcertificationModel vipCertification) {
        SdkSettings.vipCertification = vipCertification;
    }

    public static List<VipcertificationModel> getVipCertificationList() {
        return vipCertificationList;
    }

    public static void setVipCertificationList(List<VipcertificationModel> vipCertificationList) {
        SdkSettings.vipCertificationList = vipCertificationList;
    }


    public static AntiAddictionModel getAntiAddiction() {
        return antiAddiction;
    }

    public static void setAntiAddiction(AntiAddictionModel antiAddiction) {
        SdkSettings.antiAddiction = antiAddiction;
    }

    public static MarqueeModel getMarquee() {
        return marquee;
    }

    public static void setMarquee(MarqueeModel marquee) {
        SdkSettings.marquee = marquee;
    }

    /**
     * Returns the live list; loadUserList2 can replace the list object, so a reference kept across
     * a load may no longer be the one in use.
     */
    public static List<UserModel> getUserList() {
        return userList;
    }

    public static List<UserModel> getThirdLoginUserList() {
        return thirdUserList;
    }



    public static UserModel getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(UserModel currentUser) {
        SdkSettings.currentUser = currentUser;
    }



    public static List<String> getBlockedKeys() {
        return blockedKeys;
    }

    public static List<String> getAllowedKeys() {
        return allowedKeys;
    }

    public static boolean isUcEnabled() {
        return ucEnabled;
    }

    public static int getUcAppId() {
        return ucAppId;
    }

    public static String getUcAppName() {
        return ucAppName;
    }

    public static String getUcAppChannel() {
        return ucAppChannel;
    }

    public static String getEngineVersion() {
        return !TextUtils.isEmpty(engineVersion) ? engineVersion : "0";
    }

    public static void setEngineVersion(String engineVersion) {
        SdkSettings.engineVersion = engineVersion;
    }



    /**
     * Wraps the path in a File; getSourceDir supplies the path in initChannelConfig.
     */
    private static String digestFilePath(String path) {
        File file = new File(path);
        return digestFile(file);
    }

    /**
     * Tries ApkChannelReader.read first and readLegacy only when that returns null; the result is
     * null when both fail.
     */
    public static String digestFile(File file) {
        String digest = ApkChannelReader.read(file);
        if (digest == null) {
            digest = ApkChannelReader.readLegacy(file);
        }
        return digest;
    }



    /**
     * Resolves the device key from the identity file, then prefs "xp_kid", then a non-blank oaid,
     * then deviceEntity. A key from oaid or deviceEntity is written to both the file and prefs, so
     * later calls stop at the first step.
     */
    public static String getKid(Context context) {
        String identityFile = AssetReader.getFilePath(context, "sysgem", "android_id");
        String kid = "";
        if (AssetReader.exists(identityFile)) {
            try {
                // The file is read twice; a read error lands in the catch and leaves kid empty, so
                // prefs is tried next.
                if (!TextUtils.isEmpty(AssetReader.readFile(identityFile))) {
                    kid = AssetReader.readFile(identityFile);
                }
            } catch (IOException e) {
                kid = "";
            }
            Logger.d(logTag, "sd kid: " + kid);
        }

        if (TextUtils.isEmpty(kid)) {
            kid = (String) PrefsStore.getInstance().getValue("xp_kid", "");
            Logger.d(logTag, "sp kid: " + kid);
        }

        if (TextUtils.isEmpty(kid)) {
            // 尝试使用 oaid
            String oaid = getOaid();
            // An oaid made only of '0' and '-' is treated as missing:
            // "00000000-0000-0000-0000-000000000000" becomes "" after the replace and is skipped.
            if (!TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(oaid.replaceAll("0|-", ""))) {
                kid = oaid;

                // Saving the oaid in both stores keeps the key stable even if a later oaid
                // differs.
                PrefsStore.getInstance().putValue("xp_kid", oaid);
                try {
                    AssetReader.writeFile(identityFile, oaid, false);
                } catch (IOException e) {
                    Logger.e(logTag, "使用oaid 写入错误");
                }
                Logger.d(logTag, "oaid 保存: " + oaid);
            }
        }

        if (TextUtils.isEmpty(kid)) {
            // Last source; deviceEntity must already be filled, which getCommonParams does before
            // calling this method.
            kid = deviceEntity.getKid();

            PrefsStore.getInstance().putValue("xp_kid", kid);
            try {
                AssetReader.writeFile(identityFile, kid, false);
            } catch (IOException e) {
                Logger.e(logTag, "使用kid算法 写入错误");
            }
            Logger.d(logTag, "kid算法 保存: " + kid);
        }

        // Only the returned value is cut; a 64-character key returns its first 50 characters,
        // while the stored copy keeps all 64.
        if (!TextUtils.isEmpty(kid) && kid.length() > 50) {
            kid = kid.substring(0, 50);
        }
        Logger.d(logTag, "截取后kid: " + kid);
        return kid;
    }

    /**
     * Returns {name, code} with nulls turned into ""; getCommonParams puts index 0 under
     * "os_version_name" and index 1 under "os_version".
     */
    public static String[] getOsVersions() {
        if (deviceEntity == null) {
            return new String[]{"", ""};
        }

        String versionName = deviceEntity.getOSVersionName();
        String versionCode = deviceEntity.getOSVersionCode();

        return new String[]{TextUtils.isEmpty(versionName) ? "" : versionName,
                !TextUtils.isEmpty(versionCode) ? versionCode : ""};
    }

    /**
     * Fills the shared commonParams map and returns a copy of it, so keys a caller adds (token,
     * app id, ...) stay out of later requests. Keys from an earlier fill stay unless they are
     * overwritten. Device info is collected once and cached in deviceEntity.
     */
    public static HashMap<String, String> getCommonParams(Context context) {
        // An exception in this block stops the remaining device keys; those keep the value from an
        // earlier fill, or stay absent, while the keys after the block are still set.
        try {
            if (deviceEntity == null) {
                deviceEntity = DeviceInfoHelper.getInstance().collectDeviceInfo(context);
            }

            commonParams.put("manufacturer", deviceEntity.getManufacturer());
            commonParams.put("model", deviceEntity.getModel());
            commonParams.put("serial", deviceEntity.getSerial());
            commonParams.put("mac_address", deviceEntity.getMacAddress());
            commonParams.put("imei", deviceEntity.getImei1());
            commonParams.put("imei2", deviceEntity.getImei2());
            commonParams.put("meid1", deviceEntity.getMeid1());
            commonParams.put("meid2", deviceEntity.getMeid2());
            commonParams.put("network", deviceEntity.getNetwork());
            commonParams.put("os_version_name", getOsVersions()[0]);
            commonParams.put("os_version", getOsVersions()[1]);
            commonParams.put("screen", deviceEntity.getScreen());
            commonParams.put("android_id", deviceEntity.getAndroidID());
            commonParams.put("phone", deviceEntity.getPhone());
            commonParams.put("app_version_code", "" + deviceEntity.getVersionCode());
            commonParams.put("app_version_name", deviceEntity.getVersionName());
            commonParams.put("package_name", deviceEntity.getPackageName());
            commonParams.put("location", deviceEntity.getLocation());
            commonParams.put("platform", SdkSettings.getPlatform());
            // "1" when EmulatorDetector reports an emulator, "0" otherwise.
            commonParams.put("is_suit", EmulatorDetector.isEmulator(context) ? "1" : "0");
            commonParams.put("kid", SdkSettings.getKid(context));
        } catch (Exception e) {
            Logger.e(logTag, "getCommonParams() Exception: " + e.getMessage());
        }
        // device_id is added only when non-empty; otherwise any value from an earlier call stays
        // in the shared map.
        if (!TextUtils.isEmpty(PrefsStore.getDeviceId())) {
            commonParams.put("device_id", PrefsStore.getDeviceId());
        }
        commonParams.put("market", MarketHelper.getInstance().getMarket(context));

        commonParams.put("sdk_version", "v1");
        // The same "156" is given to CrashReport as the app version in initThirdSdk.
        commonParams.put("sdk_code", "156");
        commonParams.put("sdk_ui", getSdkUiName(getSdkUi()));
        commonParams.put("ip", getIp());
        commonParams.put("oaid", getOaid());
        commonParams.put("channel", getChannel());
        // The copy keeps keys a caller adds out of later requests.
        return new HashMap<>(commonParams);
    }



    /**
     * Requests the app config only while no policy model is stored, so repeated calls after a
     * successful load do nothing.
     */
    public static void requestPolicy(Activity activity, Handler handler) {
        if (policyModel == null) {
            AccountService.getInstance().requestAppConfig(activity, handler);
        }
    }

    /**
     * Asks AccountService for notice info only while config is null, so once a config is stored
     * the call does nothing.
     */
    public static void requestConfig(Activity activity, Handler handler) {
        if (config == null) {
            AccountService.getInstance().requestNoticeInfo(activity, handler);
        }
    }

    /**
     * Writes a nonzero appConfig value into sdkUi, so that value stays even if appConfig is later
     * cleared or reports 0.
     */
    public static int getSdkUi() {
        if (getAppConfig() != null) {
            if (getAppConfig().getSDK_UI() != 0) {
                sdkUi = getAppConfig().getSDK_UI();
            }
        }
        return sdkUi;
    }

    /**
     * "1" when no UI type was set.
     */
    public static String getUiType() {
        return !TextUtils.isEmpty(uiType) ? uiType : "1";
    }

    public static void setUiType(String uiType) {
        SdkSettings.uiType = uiType;
    }

    /**
     * Maps the numeric UI style to the name sent as "sdk_ui": 2 gives "chuanqi", 3 "mori", 4
     * "qinggong", and 1 or any other number, such as 7, gives "xipu".
     */
    private static String getSdkUiName(int ui) {
        String uiStyle;
        switch (ui) {
            case 2:
                uiStyle = "chuanqi";
                break;
            case 3:
                uiStyle = "mori";
                break;
            case 4:
                uiStyle = "qinggong";
                break;
            case 1:
            default:
                uiStyle = "xipu";
                break;
        }
        return uiStyle;
    }

    /**
     * 获取平台
     */
    public static String getPlatform() {
        return "android";
    }

    public static void setAppType(int appType) {
        SdkSettings.appType = appType;
    }

    public static int getAppType() {
        return appType;
    }

    public static String getAppVersion() {
        return !TextUtils.isEmpty(appVersion) ? appVersion : "0";
    }

    public static void setAppVersion(String appVersion) {
        SdkSettings.appVersion = appVersion;
    }

    /**
     * Reads the account file written by persistUserList2, laid out as "log_msg:[v1]" followed by
     * the encoded JSON list. It then merges the prefs list and writes everything back, so
     * afterwards the file and prefs hold the same list.
     */
    public static void loadUserList2(Activity activity) {
        Logger.d(logTag, "loadUserList()");
        // An invalid activity returns before anything is read or written, leaving the lists as
        // they were.
        if (!ContextValidator.isValid(activity)) {
            Logger.d(logTag, "loadUserList() activity is null");
            return;
        }

        try {
            String usersInfoFile = AssetReader.getFilePath(activity, "sysgem", activity.getPackageName() + ".info");
            if (AssetReader.exists(usersInfoFile)) {
                String usersEncoded = AssetReader.readFile(usersInfoFile);
                // An empty file returns at once, skipping the prefs merge and write-back below.
                if (TextUtils.isEmpty(usersEncoded)) {
                    return;
                }

                String usersVer = "";
                // Example "log_msg:[v1]XYZ": '[' is at 8 so verStart is 9, ']' is at 11, usersVer
                // is "v1" and the payload starts at 12. With no ']' usersVer stays "".
                int verStart = usersEncoded.indexOf("[") + 1;
                int verEnd = usersEncoded.indexOf("]");
                if (verEnd != -1) {
                    usersVer = usersEncoded.substring(verStart, verEnd);
                }

                // A file with any other version tag is deleted without being read; the prefs merge
                // and write-back below then recreate it in v1 layout.
                if (!"v1".equals(usersVer) && !"".equals(usersVer)) {
                    AssetReader.deleteFile(usersInfoFile);
                } else {
                    String usersJson = "";
                    if ("".equals(usersVer)) {
                        // Without a version tag the payload follows the "log_msg:" prefix
                        // directly.
                        usersJson = AssetReader.decode(usersEncoded.substring("log_msg:".length()));
                    } else {
                        usersJson = AssetReader.decode(usersEncoded.substring(verEnd + 1));
                    }
                    // Replaces the in-memory list rather than merging; a null parse result becomes
                    // an empty list.
                    userList = JSON.parseArray(usersJson, UserModel.class);
                    if (userList == null) {
                        userList = new ArrayList<>();
                    }
                }
            }
        } catch (Exception e) {
            // A read or parse failure keeps the current userList and still goes on to the prefs
            // merge.
            e.printStackTrace();
        }

        loadSpUserList();
        if (getAppConfig() != null && getAppConfig().isUseThirdLogin()) {
            loadThirdUserList();//加载第三方用户列表数据
            Logger.d(logTag, "loadUserList() mThirdUserModelList size: " + thirdUserList.size());
            Logger.d(logTag, "loadUserList() mWxUserModelList size: " + wxUserList.size());
        }
        Logger.d(logTag, "loadUserList() UserModelList size: " + userList.size());

        // Rewrites prefs and the file from the merged list, even when nothing new was loaded.
        persistUserList2(activity);
        if (getAppConfig() != null && getAppConfig().isUseThirdLogin()) {
            persistThirdUserList2(activity);//保存第三方用户列表
            persistWxUserList2(activity);//保存微信用户列表
        }
    }

    /**
     * Appends prefs accounts whose openid is not already in userList, so an account in both places
     * keeps the file's copy. Example: file [A, B] and prefs [B, C] give [A, B, C]. Any failure is
     * logged and userList is left as it was before the append.
     */
    public static void loadSpUserList() {
        try {
            String spUserString = (String) PrefsStore.getInstance().getValue("xp_account", "");
            if (!TextUtils.isEmpty(spUserString)) {
                List<UserModel> spUserModelList = new ArrayList<>();
                spUserModelList.addAll(JSON.parseObject(spUserString, new UserListTypeFirst()));

                Iterator<UserModel> it = spUserModelList.iterator();
                while (it.hasNext()){
                    UserModel um = it.next();
                    for (UserModel spu: userList) {
                        if (um.getOpenid().equals(spu.getOpenid())) {
                            Logger.d(logTag, "remove userModel " + um.toString());
                            it.remove();
                        }
                    }
                }
                if (spUserModelList.size() > 0)
                    userList.addAll(spUserModelList);
            }
        } catch (Exception e) {
            Logger.d(logTag, "getSpUserEntityList() Exception: " + e.getMessage());
        }
    }

    /**
     * Does the same openid merge as loadSpUserList for the third-party list and then the WeChat
     * list, each against its own in-memory list; an exception in the first part skips the second.
     */
    public static void loadThirdUserList() {
        try {
            String thirdUserString = (String) PrefsStore.getInstance().getValue("xp_third_account", "");
            if (!TextUtils.isEmpty(thirdUserString)) {
                List<UserModel> thirdUserModelList = new ArrayList<>();
                thirdUserModelList.addAll(JSON.parseObject(thirdUserString, new UserListTypeSecond()));

                Iterator<UserModel> it = thirdUserModelList.iterator();
                while (it.hasNext()){
                    UserModel um = it.next();
                    for (UserModel tu: thirdUserList) {
                        if (um.getOpenid().equals(tu.getOpenid())) {
                            Logger.d(logTag, "remove userModel " + um.toString());
                            it.remove();
                        }
                    }
                }

                if (thirdUserModelList.size() > 0)
                    thirdUserList.addAll(thirdUserModelList);
            }

            String wxUserString = (String) PrefsStore.getInstance().getValue("xp_wx_account", "");
            if (!TextUtils.isEmpty(wxUserString)) {
                List<UserModel> wxUserModelList = new ArrayList<>();
                wxUserModelList.addAll(JSON.parseObject(wxUserString, new UserListTypeThird()));

                Iterator<UserModel> it = wxUserModelList.iterator();
                while (it.hasNext()){
                    UserModel um = it.next();
                    for (UserModel wum: wxUserList) {
                        if (um.getOpenid().equals(wum.getOpenid())) {
                            Logger.d(logTag, "remove userModel " + um.toString());
                            it.remove();
                        }
                    }
                }
                if (wxUserModelList.size() > 0)
                    wxUserList.addAll(wxUserModelList);            }
        } catch (Exception e) {
            Logger.d(logTag, "getSpThirdUserEntityList() Exception: " + e.getMessage());
        }
    }

    /**
     * Stores the list twice: plain JSON in prefs under "xp_account", and encoded with the
     * "log_msg:[v1]" prefix in the file loadUserList2 reads. A failed file write does not undo the
     * prefs write.
     */
    public static void persistUserList2(Activity activity) {
        Logger.d(logTag, "persistUserList()");
        for (UserModel userModel : userList) {
            Logger.d(logTag, "persistUserList(): " + userModel.toString());
        }

        // 用户信息保存在本地
        PrefsStore.getInstance().putValue("xp_account", JSON.toJSONString(userList));

        try {
            String filePath = AssetReader.getFilePath(activity, "sysgem", activity.getPackageName() + ".info");
            String userEncrypt = AssetReader.encode(JSON.toJSONString(userList));
            AssetReader.writeFile(filePath, "log_msg:" + "[" + "v1" + "]" + userEncrypt, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Third-party accounts are kept only in prefs; the activity parameter is not used.
     */
    public static void persistThirdUserList2(Activity activity) {
        Logger.d(logTag, "persistThirdUserList()");
        for (UserModel userModel : thirdUserList) {
            Logger.d(logTag, "persistThirdUserList(): " + userModel.toString());
        }

        // 第三方用户信息保存在本地
        PrefsStore.getInstance().putValue("xp_third_account", JSON.toJSONString(thirdUserList));
    }

    /**
     * WeChat accounts are kept only in prefs under "xp_wx_account"; the activity parameter is not
     * used.
     */
    public static void persistWxUserList2(Activity activity) {
        Logger.d(logTag, "persistWxUserList()");
        for (UserModel userModel : wxUserList) {
            Logger.d(logTag, "persistWxUserList(): " + userModel.toString());
        }

        // 微信用户信息保存在本地
        PrefsStore.getInstance().putValue("xp_wx_account", JSON.toJSONString(wxUserList));
    }


    public static void setAuthentication(AuthenticationModel authentication) {
        SdkSettings.authentication = authentication;
    }


    public static List<BallMenuModel> getBallMenuList() {
        return ballMenuList;
    }

    public static void setBallMenuList(List<BallMenuModel> ballMenuList) {
        SdkSettings.ballMenuList = ballMenuList;
    }

    public static PolicyModel getPolicyModel() {
        return policyModel;
    }

    public static void setPolicyModel(PolicyModel policyModel) {
        SdkSettings.policyModel = policyModel;
    }


    public static void setPolicyAgreed(boolean policyAgreed) {
        SdkSettings.policyAgreed = policyAgreed;
    }

    public static void setCurrentRole(RoleModel currentRole) {
        SdkSettings.currentRole = currentRole;
    }


    /**
     * "" when no user is logged in, so callers need no null check.
     */
    public static String getAccessToken() {
        if (currentUser != null) {
            return currentUser.getAccessToken();
        }
        return "";
    }

    public static List<UserModel> getWxUserList() {
        return wxUserList;
    }

    public static String getWxAppId() {
        return wxAppId;
    }

    public static XiPuPrivacyCallback getPrivacyCallback() {
        return privacyCallback;
    }

    public static void setPrivacyCallback(XiPuPrivacyCallback privacyCallback) {
        SdkSettings.privacyCallback = privacyCallback;
    }

    public static XpAppConfigModel getAppConfig() {
        return appConfig;
    }

    public static void setAppConfig(XpAppConfigModel appConfig) {
        SdkSettings.appConfig = appConfig;
    }

    public static XiPuChooseSDKCallback getChooseSdkCallback() {
        return chooseSdkCallback;
    }

    public static void setChooseSdkCallback(XiPuChooseSDKCallback chooseSdkCallback) {
        SdkSettings.chooseSdkCallback = chooseSdkCallback;
    }



    public static Uri getUri() {
        return uri;
    }

    public static void setUri(Uri uri) {
        SdkSettings.uri = uri;
    }

    public static int getMenuPosition() {
        return menuPosition;
    }

    public static GameRecommendModel getGameRecommend() {
        return gameRecommend;
    }

    public static void setGameRecommend(GameRecommendModel gameRecommend) {
        SdkSettings.gameRecommend = gameRecommend;
    }

    /**
     * 通过文件的签名路径查询META-INF 文件中key值
     */
    @SuppressLint("NewApi")
    public static String findExactMetaInfEntry(Context context, String channelName) {
        // Scans the installed APK's entries for exactly "META-INF/<name>" and returns the name
        // without the prefix: "use_gdt" returns "use_gdt" when that entry exists and "" when it
        // does not or the APK cannot be read.
        ZipFile zip = null;
        String result = "";
        String sourceDir = context.getApplicationInfo().sourceDir;
        channelName = "META-INF/" + channelName;
        try {
            zip = new ZipFile(sourceDir);
            Enumeration<?> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = ((ZipEntry) entries.nextElement()).getName();

                if (name.equals(channelName)) {
                    result = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no match result is "", and the replace keeps it "".
        result = result.replace("META-INF/", "");
        return result;
    }

    /**
     * 通过SDK签名路径查询META-INF 文件中key值
     */
    @SuppressLint("NewApi")
    public static String findMetaInfEntryByPrefix(Context context, String channelName) {
        // Returns what follows the prefix in the first entry named "META-INF/<prefix>...": with
        // entry "META-INF/channel_abc" and prefix "channel_" the result is "abc". No match or a
        // read error gives "", as does an entry equal to the prefix.
        ZipFile zip = null;
        String result = "";
        String sourceDir = context.getApplicationInfo().sourceDir;
        channelName = "META-INF/" + channelName;
        try {
            zip = new ZipFile(sourceDir);
            Enumeration<?> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = ((ZipEntry) entries.nextElement()).getName();
                if (name.startsWith(channelName)) {
                    result = name;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        result = result.replace(channelName, "");
        return result;
    }

    /**
     * Returns null when the application info is missing or reading it throws.
     */
    private static String getSourceDir(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                return appInfo.sourceDir;
            }
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化渠道参数（读取 Manifest、渠道配置与签名路径文件）
     *
     * @param context
     */
    public static void initChannelConfig(Context context) {
        // 获取Manifest 标签中自定义的数据
        try {
            // GET_META_DATA is needed for appInfo.metaData to be filled; if the manifest has no
            // meta-data the first read below throws and the outer catch ends the method with only
            // the prefs channel set.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // 读取本地保存的channel
            channel = PrefsStore.getChannel();


            // The manifest splash flag is the default, which the channel config or a META-INF
            // "use_splash_" entry can override.
            splashEnabled = appInfo.metaData.getBoolean("xp_use_splash");
            sdkType = "xp";

            // 获取渠道配置信息
            ChannelInfo channelInfo = ChannelReader.read(context);
            Logger.d(AppUtils.TAG, "channelInfo: " + ((channelInfo != null) ? channelInfo.toString() : null));
            if (channelInfo != null) {
                Map<String, String> extraInfo = channelInfo.getExtraInfo();
                // The channel config's own channel is kept apart as the default (sub) channel,
                // which the pay sign carries, whatever channel the later sources settle on.
                setChannelDefault(channelInfo.getChannel());

                // A present but empty sdk_type keeps "xp".
                if (extraInfo.containsKey("sdk_type")) {
                    String sdkTypeValue = extraInfo.get("sdk_type");
                    if (!TextUtils.isEmpty(sdkTypeValue)) {
                        sdkType = sdkTypeValue;
                    }
                } else {
                    Logger.d(AppUtils.TAG, "no sdk_type config,please check");
                }

                if (extraInfo.containsKey("use_splash")) {
                    String useSplash = extraInfo.get("use_splash");
                    if (!TextUtils.isEmpty(useSplash)) {
                        // Only the exact strings "true" and "false" change the flag; any other
                        // value keeps the manifest setting.
                        if (useSplash.equals("true")) {
                            splashEnabled = true;
                        } else if (useSplash.equals("false")) {
                            splashEnabled = false;
                        }
                    }
                } else {
                    Logger.d(AppUtils.TAG, "no use_splash config,please check");
                }

            } else {
                //获取签名路径底下 sdk_type_ 前缀文件配置的数据
                String sdkTypeValue = findMetaInfEntryByPrefix(context, "sdk_type_");
                if (!TextUtils.isEmpty(sdkTypeValue)) {
                    sdkType = sdkTypeValue;
                }
                String useSplash = findMetaInfEntryByPrefix(context, "use_splash_");
                if (!TextUtils.isEmpty(useSplash)) {
                    if (useSplash.equals("true")) {
                        splashEnabled = true;
                    } else if (useSplash.equals("false")) {
                        splashEnabled = false;
                    }
                }
            }
            Logger.d(logTag, "SdkType=" + sdkType);
            Logger.d(logTag, "splash=" + (splashEnabled ? "true" : "false"));

            // Keys are tried in the order use_jrtt, use_gdt, use_kuaishou, use_baidu, use_uc; the
            // first found in extraInfo or as an exact META-INF entry is handled and the loop
            // stops, even if that channel's flag ends false for missing parameters.
            for (String channelKey: channelFlagKeys) {
                String metaKey = null;
                Map<String, String> extraInfo = channelInfo == null ? null : channelInfo.getExtraInfo();
                if (extraInfo != null && extraInfo.containsKey(channelKey)) {
                    metaKey = channelKey;
                }
                // META-INF is also checked when a channel config exists but lacks this key.
                if(TextUtils.isEmpty(metaKey)) {
                    metaKey = findExactMetaInfEntry(context, channelKey);
                }

                if (!TextUtils.isEmpty(metaKey) && metaKey.equals(channelKey)) {
                    switch (channelKey) {
                        case "use_jrtt":
                            jrttEnabled = true;
                            jrttAppName = appInfo.metaData.getString("xp_jrtt_appname");
                            jrttChannel = appInfo.metaData.getString("xp_jrtt_channel");
                            try {
                                jrttAid = appInfo.metaData.getInt("xp_jrtt_aid");
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                            // The flag drops to false without an app name or channel, yet the
                            // HumeSDK channel lookup below still runs.
                            if (TextUtils.isEmpty(jrttAppName) || TextUtils.isEmpty(jrttChannel)) {
                                jrttEnabled = false;
                            }
                            jrttSetUid = appInfo.metaData.getBoolean("xp_jrtt_setuid", false);
                            Logger.d(logTag, "jrtt上报=" + (jrttEnabled ? "true" : "false"));
                            // 判断jrttsdk渠道注册
                            if (TextUtils.isEmpty(channel)) {
                                channel = HumeSDK.getChannel(context);
                                Logger.d(logTag, "头条分包channel: " + channel);
                            }
                            break;
                        case "use_gdt":
                            gdtEnabled = true;
                            // 参数为空时，设置禁用
                            if (TextUtils.isEmpty(GdtReporter.getInstance().getAppSecretKey(context))
                                    || TextUtils.isEmpty(GdtReporter.getInstance().getUserActionSetId(context))) {
                                gdtEnabled = false;
                            }
                            Logger.d(logTag, "gdt上报=" + (gdtEnabled ? "true" : "false"));
                            // 判断gdtsdk渠道注册
                            if (TextUtils.isEmpty(channel)) {
                                // The channel comes from the APK via ApkChannelReader, and stays
                                // null when neither reader finds one.
                                channel = digestFilePath(getSourceDir(context));
                                Logger.d(logTag, "GDT分包channel: " + channel);
                            }
                            break;
                        case "use_kuaishou":
                            kuaishouEnabled = true;
                            // 参数为空时，设置禁用
                            if (TextUtils.isEmpty(KsReporter.getInstance().getAppId(context))
                                    || TextUtils.isEmpty(KsReporter.getInstance().getAppName(context))
                                    || TextUtils.isEmpty(KsReporter.getInstance().getChannel(context))) {
                                kuaishouEnabled = false;
                            }
                            Logger.d(logTag, "ks上报=" + (kuaishouEnabled ? "true" : "false"));
                            // 判断kssdk渠道注册
                            if (TextUtils.isEmpty(channel)) {
                                // TurboHelper supplies the channel only when prefs had none.
                                channel = TurboHelper.getChannel(context);
                                Logger.d(logTag, "快手分包channel: " + channel);
                            }
                            break;
                        case "use_baidu":
                            baiduEnabled = true;
                            // 参数为空时，设置禁用
                            if (0L == BaiduStats.getInstance().getUserActionSetId(context)
                                    || TextUtils.isEmpty(BaiduStats.getInstance().getSecretKey(context))) {
                                baiduEnabled = false;
                            }
                            Logger.d(logTag, "bd上报=" + (baiduEnabled ? "true" : "false"));
                            break;
                        case "use_uc":
                            ucEnabled = true;
                            try {
                                ucAppId = appInfo.metaData.getInt("xp_uc_appid");
                            } catch (ClassCastException e) {
                                e.printStackTrace();
                            }
                            ucAppName = appInfo.metaData.getString("xp_uc_appname");
                            ucAppChannel = appInfo.metaData.getString("xp_uc_appchannel");
                            if (TextUtils.isEmpty(ucAppName) || TextUtils.isEmpty(ucAppChannel)) {
                                ucEnabled = false;
                            }
                            Logger.d(logTag, "uc上报=" + (ucEnabled ? "true" : "false"));
                            break;
                        default:
                            break;
                    }
                    // 只处理第一个匹配到的媒体渠道
                    break;
                }
            }

            // A channel equal to "bytedance_hume", for example one returned by HumeSDK, is cleared
            // so the channel config, META-INF and manifest sources below decide instead.
            if(Arrays.asList(filteredChannels).contains(channel)) { // 渠道在黑名单中时置空，改读其它渠道标识
                Logger.d(logTag, "过滤媒体渠道channel: " + channel);
                channel = null;
            }

            // 读取渠道标识（渠道配置 > 签名路径文件 > Manifest）
            if (TextUtils.isEmpty(channel)) {
                // The channel config's channel comes first; the META-INF "channel_" entry is read
                // only when there is no config or its channel is empty.
                if (channelInfo != null && !TextUtils.isEmpty(channelInfo.getChannel())) {
                    channel = channelInfo.getChannel();
                } else {
                    // 使用签名文件渠道标识
                    channel = findMetaInfEntryByPrefix(context, "channel_");
                    Logger.d(logTag, "签名路径下读取写入channel: " + channel);
                }
            }
            // 从 Manifest 读取渠道
            if (TextUtils.isEmpty(channel)) {
                channel = appInfo.metaData.getString("xp_sdk_channel");
                Logger.d(logTag, "--manifest--mChannel------------" + channel);
            }
            // With every source empty the channel becomes "demo" and demoChannel marks that
            // fallback.
            if (TextUtils.isEmpty(channel)) {
                channel = "demo";
                demoChannel = true;
            }

            // 获取 游戏ID
            appId = appInfo.metaData.getString("xp_appid");
            if (TextUtils.isEmpty(appId)) {
                // A missing game ID only shows a tip; the remaining settings are still read.
                SdkInitializer.showTip("此信息未配置[游戏ID:xp_appid]时提示");
            }

            wxAppId = appInfo.metaData.getString("xp_wx_appid");
            policyShown = PrefsStore.isGetPolicyConfig(context);
            Logger.d(logTag, "showPolicy=" + policyShown);

            // bugly value
            buglyEnabled = appInfo.metaData.getBoolean("xp_use_bugly");
            buglyAppId = appInfo.metaData.getString("xp_bugly_appid");
            Logger.d(logTag, "bugly=" + buglyEnabled + ";appid=" + buglyAppId);

            // Concatenation turns any value into text: a numeric 123 gives "123", and a missing
            // key gives "null", never null itself.
            ttadAppId = appInfo.metaData.get("xp_ttad_appid") + "";
            Logger.d(logTag, "ttad=" + ttadAppId);
            qqAppId = appInfo.metaData.get("xp_qq_appid") + "";
            Logger.d(logTag, "mQQAppId=" + qqAppId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(logTag, "配置清单读取 failed" + e.getMessage());
        }
    }

    /**
     * Reads the flags set by initChannelConfig, so it must run after it; only the uc and baidu
     * reporters get an Application-level init here, and a failure is logged without stopping the
     * caller.
     */
    public static void initMediaSdk(Application app) {
        Logger.d(logTag, "initMediaSDK()");
        try {
            if (isUcEnabled()) {
                UcReporter.getInstance().init(app);
            }
            if (isBaiduEnabled()) {
                BaiduStats.getInstance().init(app);
            }
        } catch (Exception e) {
            Logger.d(logTag, "initMediaSDK Exception: " + e.getMessage());
        }
    }

    public static void initThirdSdk(Activity activity) {
        Logger.d(logTag, "initThirdSDK()");

        // The oaid source follows the enabled channel: uc first, then jrtt, and the q5 branch only
        // when neither is on; exceptions in that branch are logged and the rest of the method
        // still runs.
        if (SdkSettings.isUcEnabled()) {
            UcReporter.getInstance().setListener();
        } else if (SdkSettings.isJrttEnabled()) {
            JrttReporter.getInstance().registerOaidObserver();
        } else {
            try {
                q5 helper = new q5(activity);
                helper.a();
                q5.a(new OaidCallback());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(logTag, "onOaidLoaded() Exception: " + e.getMessage());
            }
        }

        // CrashReport gets the channel resolved by initChannelConfig and the fixed version "156",
        // the same value sent as "sdk_code".
        if (isBuglyEnabled()) {
            //BUGLY初始化设置
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(activity);
            strategy.setAppChannel(SdkSettings.getChannel());
            strategy.setAppVersion("156");
            strategy.setAppPackageName(activity.getPackageName());
            CrashReport.initCrashReport(activity, SdkSettings.getBuglyAppId(), true, strategy);
        }
        // Runs on every call, whichever channel flags are on.
        FgswAdapter.getInstance().init();
    }


}
