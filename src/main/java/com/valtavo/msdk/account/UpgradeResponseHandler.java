/*
 * Interprets an upgrade-check response and forwards the result to an Android Handler as a message
 * instead of calling a callback. onSuccess builds an UpgradeModel from the payload's title,
 * description and downloadUrl. It posts that model when a download URL is present and otherwise
 * posts the no-upgrade code. Parse exceptions and HTTP or code errors post the failure code. With
 * a null handler no message is sent.
 */
package com.valtavo.msdk.account;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valtavo.msdk.model.UpgradeModel;
import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack;

import base.lib.core.util.log.Logger;

// Message codes: 4001 upgrade available, 4003 no upgrade, 4002 check failed
class UpgradeResponseHandler implements SOCallBack.ResultCallback<String> {
    final AccountService manager;
    final Handler handler;

    UpgradeResponseHandler(AccountService manager, Handler handler) {
        this.manager = manager;
        this.handler = handler;
    }

    /**
     * Does nothing; none of this handler's methods touch a progress dialog or a view.
     */
    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            String[] responseData = ResponseParser.parse(responseString);
            // An empty parse result sends no message at all, so the handler's owner hears neither
            // success nor failure.
            if (responseData.length == 0) return;
            SafeJsonObject safeJsonObject = new SafeJsonObject(responseData[1]);
            String title = safeJsonObject.optNonEmptyString("title");
            String content = safeJsonObject.optNonEmptyString("description");
            String downloadUrl = safeJsonObject.optNonEmptyString("downloadUrl");

            UpgradeModel upgradeModel = new UpgradeModel(title, content, downloadUrl);
            // Only the download URL decides the outcome: a payload with a title and description
            // but an empty downloadUrl still yields the no-upgrade code.
            boolean shouldUpgrade = !TextUtils.isEmpty(upgradeModel.getDownloadUrl());

            if (shouldUpgrade) {
                Message message = new Message();
                // The model travels in message.obj; the other codes carry no object.
                message.obj = upgradeModel;
                message.what = 4001;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            } else {
                if (handler != null) {
                    handler.sendEmptyMessage(4003);
                }
            }
        } catch (Exception e) {
            Log.e(AppUtils.TAG, String.valueOf(e.getMessage()));
            if (handler != null) {
                handler.sendEmptyMessage(4002);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        Logger.error(AccountService.TAG, "upgrade() onHttpError: " + throwable.getMessage());
        if (handler != null) {
            handler.sendEmptyMessage(4002);
        }
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException codeErrorException) {
        Logger.error(AccountService.TAG, "upgrade() onCodeError: " + codeErrorException.getMessage());
        if (handler != null) {
            handler.sendEmptyMessage(4002);
        }
    }
}
