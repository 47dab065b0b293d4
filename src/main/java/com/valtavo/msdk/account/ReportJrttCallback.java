/*
 * Result handler for a report request that only logs the outcome, with the eventName given at
 * construction in every line so one class can label different events. Errors carry their message
 * and show no tip. onFinished dismisses the DialogManager progress dialog.
 */
package com.valtavo.msdk.account;

import com.valtavo.startobj.util.http.SOCallBack;
import base.lib.core.util.log.Logger;

class ReportJrttCallback implements SOCallBack.ResultCallback<String> {

    final AccountService owner;
    final String eventName;

    ReportJrttCallback(AccountService accountService, String name) {
        this.owner = accountService;
        this.eventName = name;
    }

    @Override
    public void onSuccess(String s) {
        Logger.d(AccountService.TAG, "reportJrtt() " + eventName + " onSuccess");
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Logger.e(AccountService.TAG, "reportJrtt() " + eventName + " onHttpError(" + throwable.getMessage() + ")");
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException ex) {
        Logger.e(AccountService.TAG, "reportJrtt() " + eventName + " onCodeError(" + ex.getMessage() + ")");
    }

    @Override
    public void onFinished() {
        DialogManager.getInstance().dismissProgressDialog();
    }
}
