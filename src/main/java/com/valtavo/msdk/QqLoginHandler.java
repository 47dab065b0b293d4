/*
 * Turns the QQ result of an auto-login into SDK work, and both outcomes first dismiss the progress
 * dialog. Failure logs the message and shows the login view. Success packs the QQ credentials into
 * a parameter map and posts it as message 4100 to the SDK handler, the same code the WeChat and
 * TapTap handlers use.
 */
package com.valtavo.msdk;

import android.os.Message;

import com.valtavo.common.qq.QQLoginCallBack;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.SdkSettings;

import base.lib.core.util.message.SdkInitializer;
import base.lib.core.util.log.Logger;

import java.util.HashMap;

class QqLoginHandler implements QQLoginCallBack {
    final AutoLoginRunnable owner;

    QqLoginHandler(AutoLoginRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void loginFailure(int uiError, String msg, String detail) {
        DialogManager.getInstance().dismissProgressDialog();
        SdkInitializer.log("登录失败：" + msg);
        Logger.error(XiPuSdkBase.TAG, "登录失败：" + msg);
        owner.sdk.showLoginView(owner.activity);
    }

    @Override
    public void loginSuccess(String openID, String accessToken, String expires) {
        DialogManager.getInstance().dismissProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("third_openid", openID);
        params.put("third_type", "qqmini");
        // third_ext is a JSON string holding the token, the configured QQ app id and the expiry.
        params.put("third_ext", "{\"token\":\"" + accessToken + "\",\"qq_appid\":\"" + SdkSettings.getQqAppId() + "\",\"expires\":\"" + expires + "\"}");
        // 只记录参数名，避免令牌写入日志
        Logger.info("onQQLogin", params.keySet().toString());
        // login_type is added after the key log, so it is not among the logged names.
        params.put("login_type", "qq");
        Message message = new Message();
        message.obj = params;
        message.what = 4100;
        XiPuSDK.getInstance().getXiPuHandler().sendMessage(message);
    }
}
