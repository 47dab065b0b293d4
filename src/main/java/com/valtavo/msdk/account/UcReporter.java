/*
 * Singleton that, when SdkSettings enables UC reporting, passes lifecycle, register, role and
 * payment data to the com.gism.sdk classes; for payments it also sends a trade log through
 * AccountService. init configures the com.gism.sdk side from the UC app id, name and channel, and
 * setListener registers a UcOaidCallback that stores the delivered OAID in SdkSettings. Every
 * method except setListener first checks SdkSettings.isUcEnabled, and the register and role
 * reports also require the current user's is_report flag. Role reports read role_id and role_name,
 * plus role_level for upgrades, from the RequestModel params.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.valtavo.msdk.model.RequestModel;

import java.util.HashMap;

import base.lib.core.util.log.Logger;

public class UcReporter {
    static final String TAG = UcReporter.class.getName();
    private static volatile UcReporter instance;

    /**
     * Double-checked locking on the volatile field yields one shared instance even when the first
     * calls are concurrent.
     */
    public static UcReporter getInstance() {
        if (instance == null) {
            synchronized (UcReporter.class) {
                if (instance == null) {
                    instance = new UcReporter();
                }
            }
        }
        return instance;
    }

    public void setListener(){
        com.gism.sdk.e_2.a(new UcOaidCallback(this));
    }

    public void onResume(){
        if(SdkSettings.isUcEnabled()){
            com.gism.sdk.e_2.c();
        }
    }


    public void onPause(){
        if(SdkSettings.isUcEnabled()){
            com.gism.sdk.e_2.b();
        }
    }

    public void reportRegister(){
        if(SdkSettings.isUcEnabled()){
            if(SdkSettings.getCurrentUser().is_report()){
                // Carries the current user's openid under the key open_id.
                com.gism.sdk.e_2.a(com.gism.sdk.b_2.d().a(true).a("acmegame").a("open_id", SdkSettings.getCurrentUser().getOpenid()).b());
                Logger.info(TAG, "ucRegister() success");
            }

        }
    }
    public void init(Application application){
        if(SdkSettings.isUcEnabled()){
            com.gism.sdk.a_2.a_3 i = com.gism.sdk.a_2.a(application);
            // The + "" turns a numeric app id such as 123 into "123"; the built configuration goes
            // to e_2.a before the no-argument e_2.a() call.
            i.b(SdkSettings.getUcAppId()+"");
            i.c(SdkSettings.getUcAppName());
            i.a(SdkSettings.getUcAppChannel());
            com.gism.sdk.e_2.a(i.a());
            com.gism.sdk.e_2.a();
        }
    }

    public void reportUpgradeRole(RequestModel requestModel){
        if(SdkSettings.isUcEnabled()){
            if(SdkSettings.getCurrentUser().is_report()){
                // role_level must be a decimal integer: a missing or non-numeric value makes
                // Integer.parseInt throw NumberFormatException, which is not caught here and
                // reaches the caller.
                com.gism.sdk.e_2.a(com.gism.sdk.b_2.f().a("role_id", requestModel.getParams().get("role_id")).a("role_name", requestModel.getParams().get("role_name")).a(Integer.parseInt(requestModel.getParams().get("role_level"))).b());
                Logger.info(TAG, "ucUpgradeRole() success");
            }
        }
    }

    public void reportLoginRole(RequestModel requestModel){
        if(SdkSettings.isUcEnabled()){
            if(SdkSettings.getCurrentUser().is_report()){
                com.gism.sdk.b.b_2.a_2 builder = com.gism.sdk.b_2.a();
                builder.a("loginRole");
                com.gism.sdk.e_2.a(builder.a("role_id", requestModel.getParams().get("role_id")).a("role_name", requestModel.getParams().get("role_name")).b());
                Logger.info(TAG, "ucLoginRole() success");
            }


        }
    }

    public void reportCreateRole(RequestModel requestModel){
        if(SdkSettings.isUcEnabled()){
            if(SdkSettings.getCurrentUser().is_report()){
                com.gism.sdk.e_2.a(com.gism.sdk.b_2.e().a("role_id", requestModel.getParams().get("role_id")).a("role_name", requestModel.getParams().get("role_name")).b());
                Logger.info(TAG, "ucCreateRole() success");
            }

        }
    }

    /**
     * The event gets amount / 100f, so 1999 becomes 19.99f, while the trade log keeps "1999" and
     * the log line, using long division, prints 19. tradeNo must be empty or parse as a long:
     * empty gives 0L and no out_trade_no, and a non-numeric value throws before anything is sent,
     * which the catch logs.
     */
    public void reportPay(Activity activity, String tradeNo, long amount)
    {
        try {
            Logger.info(TAG, "ucPayReport() isUseUC: "+SdkSettings.isUcEnabled());
            if(SdkSettings.isUcEnabled()){
                com.gism.sdk.e_2.a(com.gism.sdk.b_2.c().a(true).a(amount / 100f).b("type").a("钻石").a(TextUtils.isEmpty(tradeNo) ? 0L : Long.valueOf(tradeNo).longValue()).a(1).d("acmegame").c("人民币").b());

                HashMap map = new HashMap();

                map.put("app_id", SdkSettings.getAppId());
                map.put("channel", SdkSettings.getChannel());
                map.put("open_id", SdkSettings.getCurrentUser().getOpenid());
                map.put("imei", SdkSettings.getCommonParams(activity).get("imei"));
                map.put("oaid", SdkSettings.getCommonParams(activity).get("oaid"));
                map.put("ip", SdkSettings.getCommonParams(activity).get("ip"));
                map.put("amount", amount + "");
                map.put("uc_appid", SdkSettings.getUcAppId() + "");
                map.put("uc_appname", SdkSettings.getUcAppName());
                map.put("uc_appchannel", SdkSettings.getUcAppChannel());

                if (!TextUtils.isEmpty(tradeNo)) {
                    map.put("out_trade_no", tradeNo);
                }

                // Sent only after the event call returns, so an exception there also skips the
                // trade log.
                AccountService.getInstance().reportTradeLog(activity, map);
                Logger.info(TAG, "ucPayReport() 单位:元 "+amount/100L+" success");
            }

        } catch (Exception e) {
            Logger.error(TAG, "ucPayReport() Exception: "+e.getMessage());
        }
    }


}
