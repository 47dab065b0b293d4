/*
 * Receives the reply to reporting the JPush registration id. Every outcome is only written to the
 * debug log, with no caller callback and no retry.
 */
package com.valtavo.msdk.account;

import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

import base.lib.core.util.log.Logger;

class JPushReportCallback implements ResultCallback<String> {
    final AccountService owner;

    JPushReportCallback(AccountService owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(AccountService.TAG,"reportJPushRid() onSuccess: "+result);
    }

    @Override
    public void onError(Throwable e, boolean b) {
        Logger.debug(AccountService.TAG,"reportJPushRid() onHttpError: (" + e.getMessage() + ")");
    }

    @Override
    public void onCodeError2(CodeErrorException e) {
        Logger.debug(AccountService.TAG,"reportJPushRid() onCodeError: (" + e.getMessage() + ")");
    }

    /**
     * No dialog or view is tied to this request, so nothing is released.
     */
    @Override
    public void onFinished() {

    }
}
