/*
 * Handles the server reply to an identity-binding request. The reply goes through
 * ResponseParser.parse. When the status element realData[2] is "0", the identity_status field of
 * the data element realData[1] is passed to SdkSettings.setAppVersion, realData[0] goes to
 * SdkInitializer.show, and the caller's SuccessFailureCallback gets onSuccess. Exceptions, HTTP
 * errors and code errors all end in onFailure. onFinished dismisses the shared progress dialog and
 * re-enables the view.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.view.View;

import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;
import com.valtavo.startobj.util.http.SOServertReturnErrorException;

import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

class BindIdentityCallback implements ResultCallback<String> {
    final AccountService owner;
    final SuccessFailureCallback callback;
    final Activity activity;
    /**
     * View that onFinished re-enables; null is allowed and is then skipped.
     */
    final View view;

    BindIdentityCallback(AccountService owner, final SuccessFailureCallback callback, final Activity activity, final View view) {
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(String result) {
        try{
            final String realData[] = ResponseParser.parse(result);
            // An empty parse result counts as failure, and returning here keeps realData[0..2]
            // from being indexed below.
            if (realData.length == 0) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }


            // Only status "0" is handled; any other status calls neither onSuccess nor onFailure,
            // so the caller gets no result in that case.
            if("0".equals(realData[2])){
                SafeJsonObject dataObject = new SafeJsonObject(realData[1]);
                String identityStatus = dataObject.optNonEmptyString("identity_status");
                SdkSettings.setAppVersion(identityStatus);

                SdkInitializer.show(realData[0]);

                if(callback!=null){
                    callback.onSuccess();
                }
            }
        } catch (Exception e) {
            Logger.error(AccountService.TAG,e.toString());
            // Server-side error exceptions show their own message; any other exception shows the
            // localized xp_tip_server_error string with the exception message appended in
            // parentheses.
            if (e instanceof SOServertReturnErrorException) {
                SdkInitializer.show(e.getMessage());
            } else {
                SdkInitializer.show(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + e.getMessage() + ")");
            }
            e.printStackTrace();

            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    @Override
    public void onFinished() {
        // No result callback is called here, so success or failure is signalled only from the
        // other methods.
        DialogManager.getInstance().dismissProgressDialog();
        if(view!=null){
            view.setEnabled(true);
        }
    }

    @Override
    public void onError(Throwable e, boolean b) {
        SdkInitializer.show("bindIdentity() onHttpError: (" + e.getMessage() + ")");
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onCodeError2(CodeErrorException e) {
        SdkInitializer.show("bindIdentity() onCodeError: (" + e.getMessage() + ")");
        if (callback != null) {
            callback.onFailure();
        }
    }

}
