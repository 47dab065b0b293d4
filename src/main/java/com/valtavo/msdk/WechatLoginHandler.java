/*
 * Handles the WeChat result of auto-login: failure logs and shows the login view, and success tags
 * the map with login_type wx and posts it as message 4100.
 */
package com.valtavo.msdk;

import android.os.Message;

import com.valtavo.common.wechat.WechatLoginCallBack;

import base.lib.core.util.message.SdkInitializer;
import base.lib.core.util.log.Logger;

import java.util.HashMap;

class WechatLoginHandler implements WechatLoginCallBack {
    final AutoLoginRunnable owner;
    /**
     * Set on the first success, so later onSuccess calls on this instance post nothing; failures
     * are not guarded by it.
     */
    boolean loggedIn;

    WechatLoginHandler(AutoLoginRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(String errInfo) {
        SdkInitializer.log("登录失败：" + errInfo);
        Logger.error(XiPuSdkBase.TAG, "登录失败：" + errInfo);
        owner.sdk.showLoginView(owner.activity);
    }

    @Override
    public void onSuccess(HashMap obj) {
        if (!loggedIn) {
            loggedIn = true;
            obj.put("login_type", "wx");
            Message message = new Message();
            message.obj = obj;
            message.what = 4100;
            XiPuSDK.getInstance().getXiPuHandler().sendMessage(message);
        }
    }
}
