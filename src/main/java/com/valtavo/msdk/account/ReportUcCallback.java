/*
 * Result handler for a pay report request that only logs success or the HTTP or code error
 * message. It shows no tip and changes no payment state, and onFinished dismisses the
 * DialogManager progress dialog.
 */
package com.valtavo.msdk.account;

import com.valtavo.startobj.util.http.SOCallBack;
import base.lib.core.util.log.Logger;

class ReportUcCallback implements SOCallBack.ResultCallback<String> {

    final AccountService owner;

    ReportUcCallback(AccountService accountService) {
        this.owner = accountService;
    }

    @Override
    public void onSuccess(String s) {
        Logger.d(AccountService.TAG, "reportUC() pay onSuccess");
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        Logger.e(AccountService.TAG, "reportUC() pay onHttpError(" + throwable.getMessage() + ")");
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException ex) {
        Logger.e(AccountService.TAG, "reportUC() pay onCodeError(" + ex.getMessage() + ")");
    }

    @Override
    public void onFinished() {
        DialogManager.getInstance().dismissProgressDialog();
    }
}
