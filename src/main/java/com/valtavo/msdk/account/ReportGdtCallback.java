/*
 * Result handler for a report request that only logs the outcome: success at debug level, and HTTP
 * or code errors at error level with the message. A failed report therefore shows no tip and
 * changes no payment state. onFinished dismisses the DialogManager progress dialog.
 */
package com.valtavo.msdk.account;

import com.valtavo.startobj.util.http.SOCallBack;
import base.lib.core.util.log.Logger;

class ReportGdtCallback implements SOCallBack.ResultCallback<String> {

    final AccountService owner;

    ReportGdtCallback(AccountService accountService) {
        this.owner = accountService;
    }

    @Override
    public void onSuccess(String s) {
        Logger.d(AccountService.TAG, "reportGDT() register onSuccess");
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Logger.e(AccountService.TAG, "reportGDT() register onHttpError(" + throwable.getMessage() + ")");
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException ex) {
        Logger.e(AccountService.TAG, "reportGDT() register onCodeError(" + ex.getMessage() + ")");
    }

    @Override
    public void onFinished() {
        DialogManager.getInstance().dismissProgressDialog();
    }
}
