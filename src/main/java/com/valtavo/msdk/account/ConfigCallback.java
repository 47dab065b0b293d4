/*
 * Applies the app configuration returned by the server. The data element is parsed into
 * ConfigModel. Its phone-only flag is copied into the app config, and its login_way flags decide
 * whether the QQ and WeChat adapters are initialised. A second pass reads the raw third_config
 * object to initialise the ad, push and TapTap adapters, attaching the ad models back onto the
 * ConfigModel, which is finally stored with SdkSettings.setConfig. onFinished sends message 4005
 * to the supplied Handler, and errors are only logged.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valtavo.common.tentcentads.model.TencentAdsModel;
import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.msdk.model.TTAdBaseModel;
import com.valtavo.msdk.d.a.jpush.JpushAdapter;
import com.valtavo.msdk.d.a.qq.QqAdapter;
import com.valtavo.msdk.d.a.taptap.TaptapAdapter;
import com.valtavo.msdk.d.a.tencentads.TencentAdsAdapter;
import com.valtavo.msdk.sdk.tt.TtAdSdkBridge;
import com.valtavo.msdk.sdk.wechat.WechatSdkBridge;
import com.valtavo.startobj.util.device.DeviceInfoHelper;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

import base.lib.core.util.log.Logger;

import org.json.JSONObject;

class ConfigCallback implements ResultCallback<String> {
    final AccountService owner;
    final Activity activity;
    final Handler handler;

    ConfigCallback(AccountService owner, Activity activity, Handler handler) {
        this.owner = owner;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String result) {
        try {
            final String realData[] = ResponseParser
                    .parse(result);
            // An empty parse result returns before setConfig, so the previously stored config
            // stays in place.
            if (realData.length == 0) {
                return;
            }

            ConfigModel config = JSON.parseObject(realData[1],ConfigModel.class);

            // The flag is copied only when both the parsed model and the app config exist.
            if(config!=null && SdkSettings.getAppConfig()!=null)
                SdkSettings.getAppConfig().setOnlyShowPhoneLogin(config.isOnly_phone_login());

            if(config!=null && config.getLogin_way().isQq()){
                // 开启QQ登录，初始化SDK
                QqAdapter.getInstance().init(activity,SdkSettings.getQqAppId());
            }

            if(config!=null && config.getLogin_way().isWechat()){
                // 开启微信登录，初始化SDK
                WechatSdkBridge.getInstance().init(activity,SdkSettings.getWxAppId());
            }

            // Nested try: any failure while reading third_config, such as a missing or mistyped
            // key, is logged as "no third_config" and does not stop setConfig below.
            try{
                JSONObject objectV2 = new SafeJsonObject(realData[1]);
                // SafeJsonObject is used through the plain JSONObject API, so getJSONObject throws
                // if third_config is not an object, and that lands in the inner catch.
                if(objectV2.has("third_config")){
                    JSONObject jsonObject = objectV2.getJSONObject("third_config");
                    if(jsonObject!=null){
                        // 穿山甲
                        if(jsonObject.has("ttad")){
                            // 穿山甲配置
                            TTAdBaseModel tTAdBaseModel = JSON.parseObject(jsonObject.getString("ttad"),TTAdBaseModel.class);

                            // SDK 初始化，第一个参数为初始化需要的上下文对象
                            TtAdSdkBridge.getInstance().init(activity,
                                    !TextUtils.isEmpty(tTAdBaseModel.getAppId())?tTAdBaseModel.getAppId():SdkSettings.getTtadAppId(),
                                    tTAdBaseModel.getOrientation(),
                                    tTAdBaseModel.getRewarded(),
                                    tTAdBaseModel.getGromoreId(),
                                    tTAdBaseModel.getMediation());
                            // The app id passed to init falls back to SdkSettings.getTtadAppId()
                            // when the server sends an empty one. The parsed model is attached to
                            // the config so that setConfig below stores it too.
                            config.setTtad(tTAdBaseModel);
                        }

                        // 腾讯广点通
                        if(jsonObject.has("tencent_ads")){
                            // The tencent_ads entry is parsed with TTAdBaseModel. Only its app id
                            // and rewarded values go into TencentAdsModel, with an empty third
                            // argument.
                            TTAdBaseModel tTAdBaseModel = JSON.parseObject(jsonObject.getString("tencent_ads"),TTAdBaseModel.class);

                            // 初始化TencentAds
                            TencentAdsModel tencentAdsModel = new TencentAdsModel(tTAdBaseModel.getAppId(),tTAdBaseModel.getRewarded(),"");
                            TencentAdsAdapter.getInstance().init(activity,tencentAdsModel);
                            config.setTencent_ads(tencentAdsModel);
                        }

                        // 极光推送jpush
                        if(jsonObject.has("jpush")){
                            // 设置启动极光推送
                            SdkSettings.getAppConfig().setUseJPush(true);

                            // 初始化JPUSH
                            JpushAdapter.getInstance().init(activity);
                            // After JPush init, the badge count is reset to 0 using the SDK-wide
                            // context rather than the activity.
                            JpushAdapter.getInstance().setBadgeNumber(SdkSettings.getContext(),0);
                        }

                        // Each TapTap key is optional, and an absent key leaves that app config
                        // value as it was. init then reads the client id and token back from the
                        // app config.
                        if(jsonObject.has("taptap")){
                            JSONObject tapJson = jsonObject.getJSONObject("taptap");
                            SdkSettings.getAppConfig().setUseTapTap(true);
                            if(tapJson.has("tapClientId"))
                                SdkSettings.getAppConfig().setTapClientId(tapJson.getString("tapClientId"));

                            if(tapJson.has("tapClientToken"))
                                SdkSettings.getAppConfig().setTapClientToken(tapJson.getString("tapClientToken"));

                            if(tapJson.has("useTapVerified"))
                                SdkSettings.getAppConfig().setUseTapVerified(tapJson.getBoolean("useTapVerified"));

                            // 初始化TAPTAP
                            try{
                                // init has its own try, so an adapter failure is only logged and
                                // the update check below still runs.
                                TaptapAdapter.getInstance().init(activity, SdkSettings.getAppConfig().getTapClientId(),SdkSettings.getAppConfig().getTapClientToken(),new TapVerifiedCallback(this));
                            }catch (Exception e){
                                Logger.error(AccountService.TAG,"TapTapPkgConfig Exception: "+e.getMessage());
                            }

                            // An update is requested only when isShowTapUpdate is 1, versionCode
                            // is present, and the installed version code is lower. For example,
                            // installed 10 with versionCode 12 calls update, while 12 with 12 does
                            // not. Non-numeric values make getInt or getLong throw into the inner
                            // catch.
                            if(tapJson.has("isShowTapUpdate") &&
                                                tapJson.getInt("isShowTapUpdate") == 1 &&
                                                tapJson.has("versionCode") &&
                                                DeviceInfoHelper.getVersionCode(activity)<tapJson.getLong("versionCode")
                            ){
                                TaptapAdapter.getInstance().update(activity);
                            }
                        }
                    }
                }
            }catch (Exception e){
                Logger.debug(AccountService.TAG,"no third_config");
            }

            // The config is stored last so the model carries the ttad and tencent_ads models
            // attached above.
            SdkSettings.setConfig(config);
            Logger.debug(AccountService.TAG,config.toString());
        } catch (Exception e) {
            Logger.error(AccountService.TAG,e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished() {
        if(handler!=null){
            // With a null handler no message is sent.
            handler.sendEmptyMessage(4005);
        }
    }

    @Override
    public void onError(Throwable e, boolean b) {
        // HTTP errors are only logged; no config is stored and nothing is shown.
        Logger.error(AccountService.TAG,e.getMessage());
    }

    @Override
    public void onCodeError2(CodeErrorException e) {
        Logger.error(AccountService.TAG,e.getMessage());
    }
}
