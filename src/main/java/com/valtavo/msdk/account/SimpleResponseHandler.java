/*
 * Handles a response that only needs a yes-or-no outcome and a message. onSuccess parses the
 * response, calls the callback's onSuccess and then toasts the first parsed entry. Any exception
 * shows a toast and calls onFailure, and HTTP or code errors do the same. onFinished only closes
 * the progress dialog.
 */
package com.valtavo.msdk.account;

import android.app.Activity;

import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack;
import com.valtavo.startobj.util.http.SOServertReturnErrorException;

import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

class SimpleResponseHandler implements SOCallBack.ResultCallback<String> {
    final AccountService manager;
    final SuccessFailureCallback callback;
    final Activity activity;

    SimpleResponseHandler(AccountService manager, SuccessFailureCallback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseString) {
        try {
            String[] responseData = ResponseParser.parse(responseString);
            // An empty parse result returns with no toast and no callback call of either kind.
            if (responseData.length == 0) return;
            if (this.callback != null) {
                this.callback.onSuccess();
            }
            // Index 0 is shown as the server's message; later entries are not read.
            SdkInitializer.showToast(responseData[0]);
        } catch (Exception e) {
            Logger.error(AccountService.TAG, e.toString());
            // Same split as in InitResponseHandler: a server-reported error shows its own message,
            // and anything else shows the localized server-error text plus the message.
            if (e instanceof SOServertReturnErrorException) {
                SdkInitializer.showToast(e.getMessage());
            } else {
                SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + e.getMessage() + ")");
            }
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }

    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + throwable.getMessage() + ")");
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onCodeError2(SOCallBack.CodeErrorException codeErrorException) {
        SdkInitializer.showToast(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + codeErrorException.getMessage() + ")");
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override
    public void onFinished() {
        // No view is held here, so unlike InitResponseHandler there is nothing to re-enable.
        DialogManager.getInstance().dismissProgressDialog();
    }

}
