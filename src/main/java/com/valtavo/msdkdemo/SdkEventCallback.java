/*
 * Receives the SDK events registered by MainActivity's init call and answers with toasts. exit
 * ends the app, and a login success is accepted only after a timestamp window check and a
 * signature check.
 */
package com.valtavo.msdkdemo;

import android.widget.Toast;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.callback.XiPuSDKCallback;
import base.lib.core.util.crypto.HashUtil;

import java.util.HashMap;

class SdkEventCallback implements XiPuSDKCallback {
    final MainActivity activity;

    SdkEventCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void changeAccount() {
        Toast.makeText(activity,
                "changeAccount()",
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void exit() {
        Toast.makeText(activity,
                "exit()",
                Toast.LENGTH_LONG
        ).show();
        // System.exit(0) ends the whole process right after finish, not only this activity.
        activity.finish();
        System.exit(0);
    }

    @Override
    public void loginSuccess(HashMap<String, Object> data) {
        // Each key must be present: a missing sign, openid or timestamp makes toString throw
        // NullPointerException, and a non-numeric timestamp makes parseLong throw.
        String sign = data.get("sign").toString();
        String accountId = data.get("openid").toString();
        String timestamp = data.get("timestamp").toString();
        long currentTimestamp = System.currentTimeMillis() / 1000;
        // Both values are in seconds; a login more than 300 s from the device clock is dropped
        // silently, so 1000 against 1301 fails and 1000 against 1300 passes.
        if (Math.abs(Long.parseLong(timestamp) - currentTimestamp) > 300) {
            return;
        }
        String token = "YOUR_APP_KEY";
        // The signed text is openid&timestamp&key, e.g. "222&1000&" followed by the key; only a
        // matching hash shows the toast and the ball menu.
        String signStr = HashUtil.hash(accountId + "&" + timestamp + "&" + token);
        // equals is case-sensitive, so the computed hash must match the sign text exactly.
        if (signStr.equals(sign)) {
            Toast.makeText(activity, "loginSuccess()", Toast.LENGTH_SHORT).show();
            XiPuSDK.getInstance().showBallMenu(activity, XiPuSDK.LEFT_CENTER);
        }
    }

    @Override
    public void payFailure(String params) {
        Toast.makeText(activity, "payFailure(" + params + ")", Toast.LENGTH_LONG
        ).show();
    }

    @Override
    public void paySuccess() {
        Toast.makeText(activity, "paySuccess()", Toast.LENGTH_LONG
        ).show();
    }
}
