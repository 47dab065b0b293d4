/*
 * Persists SDK state in the private SharedPreferences file "kwd_info". That state covers the
 * channel, device id, activation and policy flags, the last login account, the menu order and
 * position, and config objects serialised with fastjson. Two access paths share the file. One is a
 * singleton built from the context given to setContext, whose putValue writes with apply. The
 * other is a set of static helpers that open the file from the caller's context and write with
 * commit. setContext must run before any singleton-backed helper, because getInstance returns null
 * until then. Stored JSON is parsed back on read, with a fixed default or null when nothing is
 * stored.
 */
package com.valtavo.msdk.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valtavo.msdk.model.LastAccountModel;
import com.valtavo.msdk.model.MDConfigModel;
import com.valtavo.msdk.model.MenuLocationModel;
import com.valtavo.msdk.model.UserModel;

import base.lib.core.util.res.ContextValidator;
import base.lib.core.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PrefsStore {

    /**
     * Set through setContext; getInstance builds the instance only while this is non-null.
     */
    private static Context appContext;
    private static volatile PrefsStore instance;
    private static SharedPreferences prefs;
    /**
     * Editor shared by every putValue call; each call stages one value and applies it at once.
     */
    private static SharedPreferences.Editor editor;

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Returns null while appContext is unset. A later setContext does not rebuild an instance that
     * already exists.
     */
    public static PrefsStore getInstance() {
        if (appContext != null) {
            if (instance == null) {
                synchronized (PrefsStore.class) {
                    if (instance == null) {
                        instance = new PrefsStore(appContext);
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Opens the same file name the static helpers use, so values written either way are read back
     * by both paths.
     */
    public PrefsStore(Context context) {
        this.prefs = context.getSharedPreferences("kwd_info", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * Reads the flag straight from the file. Returns false for an invalid context or when
     * markActivated has never run.
     */
    public static Boolean isActivated(Context context) {
        if (!ContextValidator.isValid(context)) {
            return false;
        }
        return context.getSharedPreferences("kwd_info", Context.MODE_PRIVATE).getBoolean("xp_activate", false);
    }

    /**
     * A null or empty channel is ignored, so an existing stored channel is never blanked.
     */
    public static void setChannel(String channel) {
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        getInstance().putValue("xp_channel", channel);
    }

    public static String getChannel() {
        return getInstance().getValue("xp_channel", "").toString();
    }

    public static void setDeviceId(Context context, String device_id) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        if (TextUtils.isEmpty(device_id)) {
            return;
        }
        getInstance().putValue("xp_device_id", device_id);
    }

    public static String getDeviceId() {
        return (String) getInstance().getValue("xp_device_id", "");
    }

    /**
     * commit writes synchronously, so the flag is on disk when this returns.
     */
    public static void markActivated(Context context) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("kwd_info",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("xp_activate", true);
        editor.commit();
    }

    public static boolean isMdmdAccountSaved() {
        return (boolean) getInstance().getValue("xp_save_mdmd_account", false);
    }

    public static void setMdmdAccount(boolean isSaved) {
        getInstance().putValue("xp_save_mdmd_account", isSaved);
    }

    public static void setMdConfig(MDConfigModel config) {
        String jsonStr = JSON.toJSONString(config);
        getInstance().putValue("xp_md_config", jsonStr);
    }

    /**
     * An absent or empty entry yields a new model holding two built-in messages instead of null.
     */
    public static MDConfigModel getMdConfig() {
        String jsonStr = (String) getInstance().getValue("xp_md_config", null);
        if (!TextUtils.isEmpty(jsonStr)) {
            MDConfigModel model = JSON.parseObject(jsonStr, MDConfigModel.class);
            Logger.d(AppUtils.TAG,"mdConfigModel: " + model.toString());
            return model;
        }
        return new MDConfigModel("亲爱的旅行者：账号系统已升级，新的账号密码将以图片形式保存至相册。请点击确定重启游戏。", "亲爱的旅行者：账号系统升级已完成，您的账号密码可在相册中查看，若需登录其他账号可点击使用老账号登录。");
    }

    /**
     * Returns the stored user whose openid matches the saved last-login openid, ignoring case.
     * Returns null when nothing is saved or no list holds a match.
     */
    public static UserModel getLastLoginUser() {
        String lastUserInfo = (String) getInstance().getValue("xp_last_login_openid", "");
        if (TextUtils.isEmpty(lastUserInfo)) {
            return null;
        }
        LastAccountModel lastAccount;
        // The value is normally LastAccountModel JSON. Text that fails to parse becomes the first
        // constructor argument of a new model instead.
        try {
            lastAccount = JSON.parseObject(lastUserInfo, LastAccountModel.class);
        } catch (Exception e) {
            lastAccount = new LastAccountModel(lastUserInfo, "xipu");
        }

        // 按上次登录的 openid 依次在各用户列表中查找
        if (null != SdkSettings.getAppConfig() && SdkSettings.getAppConfig().isUseThirdLogin()
                && SdkSettings.getThirdLoginUserList().size() > 0) {
            // Lists are searched in order and the first match wins: the third-login list, then the
            // Wx list, then the plain user list. The first two are searched only when the app
            // config enables third-party login.
            for (UserModel user : SdkSettings.getThirdLoginUserList()) {
                if (user.getOpenid().equalsIgnoreCase(lastAccount.getOpenID())) {
                    return user;
                }
            }
        }

        if (null != SdkSettings.getAppConfig() && SdkSettings.getAppConfig().isUseThirdLogin()
                && SdkSettings.getWxUserList().size() > 0) {
            for (UserModel user : SdkSettings.getWxUserList()) {
                if (user.getOpenid().equalsIgnoreCase(lastAccount.getOpenID())) {
                    return user;
                }
            }
        }

        // Only this last search requires a non-empty openid. The earlier loops compare against
        // whatever getOpenID returns.
        if (!TextUtils.isEmpty(lastAccount.getOpenID())) {
            if (SdkSettings.getUserList().size() > 0) {
                for (UserModel user : SdkSettings.getUserList()) {
                    if (user.getOpenid().equalsIgnoreCase(lastAccount.getOpenID())) {
                        return user;
                    }
                }
            }
        }

        return null;
    }

    /**
     * A null model stores the empty string, which getLastLoginUser reads as no last user.
     */
    public static void setLastLoginAccount(LastAccountModel model) {
        String jsonStr = "";
        if (model != null) {
            jsonStr = JSON.toJSONString(model);
        }
        getInstance().putValue("xp_last_login_openid", jsonStr);
    }

    public static void setShowPolicy(Context context, boolean value) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("kwd_info",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("xp_is_show_policy", value);
        editor.commit();
    }

    /**
     * 取出决定是否显示协议的变量，默认为true。
     */
    public static Boolean isShowPolicy(Context context) {
        // An invalid context gives false, so callers cannot tell "hide" apart from a bad context.
        if (!ContextValidator.isValid(context)) {
            return false;
        }
        return context.getSharedPreferences("kwd_info", Context.MODE_PRIVATE).getBoolean("xp_is_show_policy", true);
    }

    public static void setGetPolicyConfig(Context context, boolean value) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("kwd_info",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("xp_is_get_policy_config", value);
        editor.commit();
    }

    /**
     * 取出决定是否获取协议配置的变量，默认为true。
     */
    public static Boolean isGetPolicyConfig(Context context) {
        // As with isShowPolicy, an invalid context gives false even though the stored default is
        // true.
        if (!ContextValidator.isValid(context)) {
            return false;
        }
        return context.getSharedPreferences("kwd_info", Context.MODE_PRIVATE).getBoolean("xp_is_get_policy_config", true);
    }

    /**
     * 保存排序列表
     */
    public static void setOrder(List<String> orders) {
        getInstance().putValue("xp_save_order", JSON.toJSONString(orders));
    }

    /**
     * 获取保存过的排序列表
     */
    public static List<String> getSavedOrder() {
        // Returns an empty list when nothing is saved. Otherwise it parses the stored JSON array
        // into an ArrayList.
        String jsonStr = (String) getInstance().getValue("xp_save_order", null);
        List<String> menus = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonStr)) {
            menus = JSON.parseObject(jsonStr, ArrayList.class);
        }
        return menus;
    }

    public static void setMenuLocation(MenuLocationModel location) {
        getInstance().putValue("xp_save_menu_location", JSON.toJSONString(location));
    }

    public static MenuLocationModel getMenuLocation() {
        // Returns null when no location has been saved.
        String jsonStr = (String) getInstance().getValue("xp_save_menu_location", null);
        if (!TextUtils.isEmpty(jsonStr)) {
            return JSON.parseObject(jsonStr, MenuLocationModel.class);
        }
        return null;
    }

    public static void setLoginMark(boolean isLoginManually) {
        getInstance().putValue("xp_login_mark", isLoginManually);
    }

    /**
     * 将指定标记保存为 true
     */
    public static void setBoolFlag(Context context, String mark) {
        // The mark string is used as the preference key itself, in the same file as every other
        // key. A mark equal to an existing key, such as xp_activate, therefore sets that same
        // entry.
        if (!ContextValidator.isValid(context)) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("kwd_info",
                Context.MODE_PRIVATE).edit();
        editor.putBoolean(mark, true);
        editor.commit();
    }

    /**
     * 取出保存的标记
     */
    public static Boolean getBoolFlag(Context context, String mark) {
        if (!ContextValidator.isValid(context)) {
            return false;
        }
        return context.getSharedPreferences("kwd_info", Context.MODE_PRIVATE).getBoolean(mark, false);
    }

    /**
     * 获取绑定手机提醒时间记录
     */
    public static Long getBindPhoneRemind(Context context, String remindKey) {
        // The key is the fixed prefix plus remindKey, so remindKey "42" reads
        // xp_notremind_bindphone42. Returns 0 for an invalid context, an empty key or a missing
        // entry.
        if (!ContextValidator.isValid(context)) {
            return 0L;
        }
        if (TextUtils.isEmpty(remindKey)) {
            return 0L;
        }
        return context.getSharedPreferences("kwd_info", Context.MODE_PRIVATE).getLong("xp_notremind_bindphone" + remindKey, 0);
    }

    /**
     * 清除绑定手机提醒时间记录
     */
    public static void clearBindPhoneRemind(Context context, String bindRemindKey) {
        if (!ContextValidator.isValid(context)) {
            return;
        }
        if (TextUtils.isEmpty(bindRemindKey)) {
            return;
        }
        // A stored 0 and a missing entry both read as 0, and either case skips the write.
        if (getBindPhoneRemind(context, bindRemindKey) == 0L) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("kwd_info",
                Context.MODE_PRIVATE).edit();
        editor.remove("xp_notremind_bindphone" + bindRemindKey);
        editor.commit();
    }

    /**
     * Chooses the typed setter from the value's runtime class. Any other type is stored through
     * toString and reads back only as a String. apply queues the disk write and returns at once,
     * unlike the commit used by the context-based helpers.
     */
    public void putValue(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * The default's runtime type picks the getter, and the result comes back boxed. A null default
     * falls through to getString, which is how the JSON-valued keys return null when absent.
     * Reading a key with a default of a different type than was written makes SharedPreferences
     * throw ClassCastException.
     */
    public Object getValue(String key, Object value) {
        if (value instanceof String) {
            return prefs.getString(key, (String) value);
        } else if (value instanceof Integer) {
            return prefs.getInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            return prefs.getFloat(key, (Float) value);
        } else if (value instanceof Long) {
            return prefs.getLong(key, (Long) value);
        }
        return prefs.getString(key, (String) value);
    }
}
