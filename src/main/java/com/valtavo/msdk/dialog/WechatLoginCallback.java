/*
 * Receives the WeChat login result started by LoginDialogListener, which makes a new instance for
 * each click. Both outcomes dismiss the progress dialog. Failure shows and logs the message, while
 * success tags the result with login_type wx and posts it to the XiPuSDK handler as message 4100.
 */
package com.valtavo.msdk.dialog;

import android.os.Message;

import com.valtavo.common.wechat.WechatLoginCallBack;
import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.DialogManager;

import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

import java.util.HashMap;

class WechatLoginCallback implements WechatLoginCallBack {

    final LoginDialogListener outer;

    WechatLoginCallback(final LoginDialogListener listener){
        outer = listener;
    }

    /**
     * Guards against repeated onSuccess calls on the same instance: only the first posts a
     * message, and later ones just dismiss the progress dialog again.
     */
    boolean succeeded;

    @Override
    public void onFailed(String msg) {
        DialogManager.getInstance().dismissProgressDialog();
        SdkInitializer.showToast("登录失败：" + msg);
        Logger.e(LoginNavigateDialog.TAG, "登录失败：" + msg);
    }

    @Override
    public void onSuccess(HashMap result) {
        DialogManager.getInstance().dismissProgressDialog();
        if (succeeded) {
            return;
        }
        succeeded = true;
        // The result map is modified in place and sent as the message object.
        result.put("login_type", "wx");
        Message message = new Message();
        message.what = 4100;
        message.obj = result;
        XiPuSDK.getInstance().getXiPuHandler().sendMessage(message);
    }
}
