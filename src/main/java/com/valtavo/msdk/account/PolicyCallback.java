/*
 * Parses the policy reply into PolicyModel and stores it with SdkSettings.setPolicyModel, then
 * signals the supplied Handler with message 4011 in onFinished. Failures are only logged, so the
 * previously stored policy stays in place.
 */
package com.valtavo.msdk.account;

import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.valtavo.msdk.model.PolicyModel;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

import base.lib.core.util.log.Logger;

class PolicyCallback implements ResultCallback<String> {
    final AccountService owner;
    final Handler handler;

    PolicyCallback(AccountService owner, Handler handler) {
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String result) {
        try {
            final String realData[] = ResponseParser
                    .parse(result);
            // An empty parse result leaves the stored policy unchanged.
            if (realData.length == 0) {
                return;
            }

            PolicyModel policyModel = JSON.parseObject(realData[1],PolicyModel.class);
            SdkSettings.setPolicyModel(policyModel);

        } catch (Exception e) {
            Logger.error(AccountService.TAG,e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onFinished() {
        if(handler!=null){
            // The handler is optional; with null no message is sent.
            handler.sendEmptyMessage(4011);
        }
    }

    @Override
    public void onError(Throwable e, boolean b) {
        Logger.error(AccountService.TAG,e.getMessage());
    }

    @Override
    public void onCodeError2(CodeErrorException e) {
        Logger.error(AccountService.TAG,e.getMessage());
    }
}
