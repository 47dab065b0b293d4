/*
 * Handles the server reply to a pay-order request. onSuccess takes out_trade_no from the response
 * body and posts a PayPopupTask to the activity's UI thread, and that task opens the payment
 * dialog. Failures are logged and shown as a tip, and onFinished dismisses the progress dialog
 * held by DialogManager. PayPopupTask reads this object's activity and extras fields directly, so
 * those fields are package-private and fixed at construction.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.text.TextUtils;

import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack;
import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

import java.util.HashMap;

class PayOrderCallback implements SOCallBack.ResultCallback<String> {

    final AccountService payController;
    final Activity activity;
    /**
     * Passed unchanged to the payment dialog by PayPopupTask; as a raw HashMap its contents are
     * not type-checked anywhere here.
     */
    final HashMap extras;

    PayOrderCallback(AccountService licensingController, Activity activity, HashMap extras) {
        this.payController = licensingController;
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void onSuccess(String s) {
        try {
            String[] result = ResponseParser.parse(s);

            // Element 1 of the parsed response is treated as the JSON body. An empty body or the
            // literal text "null" ends handling with no dialog and no tip, as does a body without
            // out_trade_no.
            if (result.length != 0 && !TextUtils.isEmpty(result[1]) && !"null".equals(result[1])) {
                SafeJsonObject jsonObject = new SafeJsonObject(result[1]);

                if (jsonObject.has("out_trade_no")) {
                    String outTradeNo = jsonObject.getString("out_trade_no");

                    // runOnUiThread makes the dialog get built on the activity's UI thread,
                    // whichever thread delivers this callback.
                    activity.runOnUiThread(new PayPopupTask(this, outTradeNo));
                }
            }
        } catch (Exception e) {
            Logger.e(AccountService.TAG, "makePayOrder() Exception : " + e.getMessage());

            if (!TextUtils.isEmpty(e.getMessage())) {
                SdkInitializer.showTip(e.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Logger.e(AccountService.TAG, "makePayOrder() onHttpError() : " + throwable.getMessage());
        SdkInitializer.showTip(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + throwable.getMessage() + ")");
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException ex) {
        Logger.e(AccountService.TAG, "makePayOrder() onCodeError() : " + ex.getMessage());
        SdkInitializer.showTip(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + ex.getMessage() + ")");
    }

    @Override
    public void onFinished() {
        Logger.d(AccountService.TAG, "makePayOrder() onFinished()");

        DialogManager.getInstance().dismissProgressDialog();
    }
}
