/*
 * Receives the QQ login result started by LoginDialogListener. Both outcomes dismiss the progress
 * dialog. Failure shows and logs the message. Success packs the openid, a JSON third_ext string
 * and the login type into a map and posts it to the XiPuSDK handler as message 4100, the same code
 * the WeChat and TapTap callbacks use.
 */
package com.valtavo.msdk.dialog;

import android.os.Message;

import com.valtavo.common.qq.QQLoginCallBack;
import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.SdkSettings;

import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

import java.util.HashMap;

class QqLoginCallback implements QQLoginCallBack {

    final LoginDialogListener outer;
    QqLoginCallback(final LoginDialogListener listener){
        outer = listener;
    }

    @Override
    public void loginFailure(int errCode, String msg, String data) {
        DialogManager.getInstance().dismissProgressDialog();
        SdkInitializer.showToast("登录失败：" + msg);
        Logger.e(LoginNavigateDialog.TAG, "登录失败：" + msg);
    }

    @Override
    public void loginSuccess(String openId, String accessToken, String expiredTime) {
        DialogManager.getInstance().dismissProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("third_openid", openId);
        params.put("third_type", "qqmini");
        // third_ext is built by string concatenation with the values inserted as-is; for token
        // abc, app id 1 and expiry 7200 it yields {"token":"abc","qq_appid":"1","expires":"7200"}.
        params.put("third_ext", "{\"token\":\""+ accessToken + "\",\"qq_appid\":\"" +
                SdkSettings.getQqAppId() + "\",\"expires\":\""
                + expiredTime + "\"}");

        // only the keys are logged, the values contain the access token
        Logger.d("onQQLogin",params.keySet().toString());

        // login_type is added after the log line, so it is not among the logged keys; third_type
        // is qqmini while login_type is qq.
        params.put("login_type", "qq");
        Message message = new Message();
        message.what = 4100;
        message.obj = params;
        XiPuSDK.getInstance().getXiPuHandler().sendMessage(message);
    }
}
