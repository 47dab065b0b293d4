/*
 * Reports game events to the AppLog and conversion libraries. initAppLog configures and starts
 * them with an Activity, and the role, register and payment methods then send events through
 * GameReportHelper. Each event method checks SdkSettings.isJrttEnabled, and all except payment
 * also need the current user's is_report flag. Register and payment events are copied to the SDK's
 * log service along with the configured app and channel identifiers.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.valtavo.msdk.model.RequestModel;

import java.util.HashMap;

import base.lib.core.util.log.Logger;

/**
 * @文件描述:头条上报
 */
public class JrttReporter {
    private final static String tag = "com.valtavo.msdk.f.p";

    private static volatile JrttReporter instance;

    public static JrttReporter getInstance() {
        if (null == instance) {
            synchronized (JrttReporter.class) {
                if (null == instance) {
                    instance = new JrttReporter();
                }
            }
        }
        return instance;
    }

    public void registerOaidObserver() {
        // The observer stores the OAID in SdkSettings when AppLog delivers it, and GdtReporter
        // reads it from there for register reports.
        AppLog.setOaidObserver(new OaidObserver(JrttReporter.this));
    }

    public void reportUpgradeRole(RequestModel model) {
        if (SdkSettings.isJrttEnabled() && SdkSettings.getCurrentUser().is_report()) {
            // role_level must be numeric text. A missing or non-numeric value makes parseInt
            // throw, and nothing here catches it.
            GameReportHelper.onEventUpdateLevel(Integer.parseInt(model.getParams().get("role_level")));
            Logger.debug(tag, "jrttUpgradeRole() success");
        }
    }

    public void reportLoginRole(RequestModel model) {
        if (SdkSettings.isJrttEnabled() && SdkSettings.getCurrentUser().is_report()) {
            GameReportHelper.onEventLogin(model.getParams().get("role_name"), true);
            Logger.debug(tag, "jrttLoginRole() success");
        }
    }

    public void initAppLog(Activity activity) {
        if (SdkSettings.isJrttEnabled()) {
            Logger.debug(tag, "initRangersAppLog()");
            try {
                InitConfig config = new InitConfig(SdkSettings.getJrttAid() + "", SdkSettings.getJrttChannel());
                config.setUriConfig(0);
                config.setImeiEnable(false);
                config.setLogger(new JrttLogger(JrttReporter.this));
                config.setEnablePlay(true);
                config.setAutoTrackEnabled(true); // 开启APP全埋点数据采集
                config.setLogEnable(true);  // SDK 内部日志开关
                AppLog.setEncryptAndCompress(true); // 开启数据加密
                // The conversion library is bound to AppLog's instance before AppLog.init runs
                // with the same activity.
                BDConvert.getInstance().init(activity, AppLog.getInstance());
                AppLog.init(activity, config);
                Logger.debug(tag, "initRangersAppLog() success ");
            } catch (Exception e) {
                // Any failure during setup is only logged, and callers are not told.
                e.printStackTrace();
                Logger.error(tag, "initRangersAppLog() Exception: " + e.getMessage());
            }
        }
    }

    public void reportCreateRole(RequestModel model) {
        if (SdkSettings.isJrttEnabled() && SdkSettings.getCurrentUser().is_report()) {
            GameReportHelper.onEventCreateGameRole(model.getParams().get("role_name"));
            Logger.debug(tag, "jrttCreateRole() success");
        }
    }

    public void reportRegister(Context context) {
        if (SdkSettings.isJrttEnabled() && SdkSettings.getCurrentUser().is_report()) {
            Logger.debug(tag, "jrttRegister()");
            GameReportHelper.onEventRegister("acme", true);

            HashMap<String, String> mdata1 = new HashMap<String, String>();
            mdata1.put("app_id", SdkSettings.getAppId());
            mdata1.put("channel", SdkSettings.getChannel());
            mdata1.put("open_id", SdkSettings.getCurrentUser().getOpenid());
            mdata1.put("imei", SdkSettings.getCommonParams(context).get("imei"));
            mdata1.put("jrtt_appname", SdkSettings.getJrttAppName());
            mdata1.put("jrtt_channel", SdkSettings.getJrttChannel());
            mdata1.put("jrtt_aid", SdkSettings.getJrttAid() + "");

            // The report base comes from the xipu.log_url system property, with a built-in
            // default, and the register endpoint path is appended to it.
            AccountService.getInstance().reportActivationLog(AppUtils.currentActivity, mdata1, System.getProperty("xipu.log_url", "https://report.example/") + "jrtt/jrtt_register_log.php");
        }
    }

    public void reportPayment(Activity activity, String outTradeNo, long cost) {
        try {
            Logger.debug(tag, "jrttPayReport() isUseJrtt: " + SdkSettings.isJrttEnabled());
            if (SdkSettings.isJrttEnabled()) {
                // The amount is sent in whole units: cost / 100 is computed in long arithmetic,
                // truncated and then cast to int, so 650 becomes 6.
                GameReportHelper.onEventPurchase("type", "钻石", "1", 1, "acme", "人民币", true, (int) (cost / 100));
                HashMap<String, String> mdata1 = new HashMap<String, String>();
                mdata1.put("app_id", SdkSettings.getAppId());
                mdata1.put("channel", SdkSettings.getChannel());
                mdata1.put("open_id", SdkSettings.getCurrentUser().getOpenid());
                mdata1.put("imei", SdkSettings.getCommonParams(activity).get("imei"));
                mdata1.put("jrtt_appname", SdkSettings.getJrttAppName());
                mdata1.put("jrtt_channel", SdkSettings.getJrttChannel());
                mdata1.put("jrtt_aid", SdkSettings.getJrttAid() + "");
                // When the trade number is null or empty it is left out of the map rather than
                // sent blank.
                if (!TextUtils.isEmpty(outTradeNo)) {
                    mdata1.put("out_trade_no", outTradeNo);
                }
                // Uses the same base URL rule as reportRegister, with the trade endpoint appended.
                AccountService.getInstance().reportActivationLog(activity, mdata1, System.getProperty("xipu.log_url", "https://report.example/") + "jrtt/jrtt_trade_log.php");
                Logger.debug(tag, "jrttPayReport() 单位:元 " + cost / 100 + " success");
            }
        } catch (Exception e) {
            // Any exception while building or sending the report is logged and swallowed.
            Logger.error(tag, "jrttPayReport() Exception: " + e.getMessage());
        }
    }

}
