/*
 * Handles the TapTap login check of auto-login. Errors are logged and fall back to the login view.
 * Success tags the adapter's map with login_type taptap and posts it as message 4100, and a
 * switch-account event goes to the game's changeAccount callback.
 */
package com.valtavo.msdk;

import android.os.Message;

import com.valtavo.common.taptap.callback.TAPTAPLoginCallback;

import base.lib.core.util.message.SdkInitializer;
import base.lib.core.util.log.Logger;

import java.util.HashMap;

class TapTapLoginHandler implements TAPTAPLoginCallback {
    final AutoLoginRunnable owner;

    TapTapLoginHandler(AutoLoginRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginError(String error) {
        SdkInitializer.log("登录失败：" + error);
        Logger.error(XiPuSdkBase.TAG, "登录失败：" + error);
        owner.sdk.showLoginView(owner.activity);
    }

    @Override
    public void onSuccess(HashMap<String, String> msg) {
        // The map from the adapter is changed in place rather than copied.
        msg.put("login_type", "taptap");
        Message message = new Message();
        message.obj = msg;
        message.what = 4100;
        XiPuSDK.getInstance().getXiPuHandler().sendMessage(message);
    }

    @Override
    public void onSwitchAccount() {
        owner.sdk.getCallback().changeAccount();
    }
}
