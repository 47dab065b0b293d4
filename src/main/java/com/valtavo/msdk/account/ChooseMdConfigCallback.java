/*
 * Handles the reply to a request for the MD configuration. When the status element is "0", the
 * data element is mapped to MDConfigModel with JSON.parseObject, stored in PrefsStore, and the
 * caller is told of success. Parse failures, HTTP errors and code errors are only logged and
 * reported as onFailure; nothing is shown to the user, and onFinished does nothing.
 */
package com.valtavo.msdk.account;

import com.alibaba.fastjson.JSON;
import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.msdk.model.MDConfigModel;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

import base.lib.core.util.log.Logger;

class ChooseMdConfigCallback implements ResultCallback<String> {
    final AccountService owner;
    final SuccessFailureCallback callback;

    ChooseMdConfigCallback(AccountService owner, final SuccessFailureCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(AccountService.TAG,"getChooseMDConfig() onSuccess: "+result);
        try{
            final String realData[] = ResponseParser.parse(result);
            // An empty parse result is a failure, and returning here keeps realData[1] and
            // realData[2] from being indexed.
            if (realData.length == 0) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }


            // A status other than "0" leaves the stored config unchanged and calls neither
            // onSuccess nor onFailure.
            if("0".equals(realData[2])){
                // If realData[1] is not valid JSON, the parse throws and the catch reports
                // onFailure.
                MDConfigModel mdConfigModel = JSON.parseObject(realData[1],MDConfigModel.class);

                // 保存数据以便后续使用
                PrefsStore.setMdConfig(mdConfigModel);

                if(callback!=null)
                    callback.onSuccess();
            }
        } catch(Exception e){
            Logger.error(AccountService.TAG,e.toString());
            e.printStackTrace();

            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * No dialog or view is tied to this request, so there is nothing to release.
     */
    @Override
    public void onFinished() {
    }

    @Override
    public void onError(Throwable e, boolean b) {
        Logger.debug(AccountService.TAG,"getChooseMDConfig() onHttpError: "+e.getMessage());
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onCodeError2(CodeErrorException e) {
        Logger.debug(AccountService.TAG,"getChooseMDConfig() onCodeError: "+e.getMessage());
        if (callback != null) {
            callback.onFailure();
        }
    }
}
