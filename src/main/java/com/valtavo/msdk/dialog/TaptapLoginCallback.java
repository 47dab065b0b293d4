/*
 * Relays TapTap login events: errors are shown as a toast, and success adds login_type taptap to
 * the result map and posts it to the XiPuSDK handler as message 4100. An account switch is
 * forwarded to the XiPuSDK callback's changeAccount.
 */
package com.valtavo.msdk.dialog;

import android.os.Message;

import com.valtavo.common.taptap.callback.TAPTAPLoginCallback;
import com.valtavo.msdk.XiPuSDK;

import base.lib.core.util.message.SdkInitializer;

import java.util.HashMap;

class TaptapLoginCallback implements TAPTAPLoginCallback {

    final LoginDialogListener outer;

    TaptapLoginCallback(final LoginDialogListener listener){
        outer = listener;
    }

    @Override
    public void onLoginError(String errorCode) {
        SdkInitializer.showToast(errorCode);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        // The map received from the TapTap side is modified in place and sent as the message
        // object.
        result.put("login_type", "taptap");
        Message message = new Message();
        message.what = 4100;
        message.obj = result;
        XiPuSDK.getInstance().getXiPuHandler().sendMessage(message);
    }

    @Override
    public void onSwitchAccount() {
        XiPuSDK.getInstance().getCallback().changeAccount();
    }
}
