/*
 * Reads the media configuration and calls SdkSettings.setKuaishouEnabled(false) when is_ks_report
 * is 0. The empty-reply, success, exception, HTTP-error and code-error paths each call
 * callback.onFinish(), so the caller continues whatever the outcome. onFinished itself does
 * nothing.
 */
package com.valtavo.msdk.account;

import com.valtavo.msdk.callback.FinishCallback;
import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

import base.lib.core.util.log.Logger;

class MediaConfigCallback implements ResultCallback<String> {
    final AccountService owner;
    final FinishCallback callback;

    MediaConfigCallback(AccountService owner, final FinishCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        Logger.debug(AccountService.TAG,"getMediaConfig() onSuccess: "+result);
        try{
            final String realData[] = ResponseParser.parse(result);
            if (realData.length == 0) {
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }

            SafeJsonObject dataObject = new SafeJsonObject(realData[1]);
            // Integer.valueOf throws NumberFormatException when the value is missing or not
            // numeric. The catch still calls onFinish, and the Kuaishou setting is left untouched.
            Integer isKsReport = Integer.valueOf(dataObject.optNonEmptyString("is_ks_report"));
            // Only 0 disables the setting; any other number, such as 1, leaves it as it is, and
            // this code never enables it.
            if(isKsReport == 0){
                Logger.debug(AppUtils.TAG,"kuishou switch is close");
                SdkSettings.setKuaishouEnabled(false);
            }

            if(callback!=null){
                callback.onFinish();
            }
        } catch(Exception e){
            Logger.error(AccountService.TAG,e.toString());
            e.printStackTrace();

            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onError(Throwable e, boolean b) {
        Logger.debug(AccountService.TAG,"getMediaConfig() onHttpError: "+e.getMessage());
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onCodeError2(CodeErrorException e) {
        Logger.debug(AccountService.TAG,"getMediaConfig() onCodeError: "+e.getMessage());
        if (callback != null) {
            callback.onFinish();
        }
    }
}
