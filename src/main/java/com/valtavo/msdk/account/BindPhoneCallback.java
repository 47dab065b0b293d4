/*
 * Processes the reply to a phone-binding request. Any non-empty parse result counts as success:
 * realData[0] is shown, the phone is written onto the current user, the user list is saved, and
 * the bind-phone reminder for that username is cleared before onSuccess. Exceptions, HTTP errors
 * and code errors report onFailure. onFinished dismisses the progress dialog and re-enables the
 * optional view.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.view.View;

import com.valtavo.msdk.callback.SuccessFailureCallback;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;
import com.valtavo.startobj.util.http.SOServertReturnErrorException;

import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

class BindPhoneCallback implements ResultCallback<String> {
	final AccountService owner;
	final String phone;
	final Activity activity;
	final SuccessFailureCallback callback;
	final View view;

	BindPhoneCallback(AccountService owner, final String phone, final Activity activity, final SuccessFailureCallback callback, final View view) {
		this.owner = owner;
		this.phone = phone;
		this.activity = activity;
		this.callback = callback;
		this.view = view;
	}

	@Override
	public void onSuccess(String result) {
		try{
			final String realData[] = ResponseParser.parse(result);
			// Unlike the identity reply, no status element is checked here, so a non-empty result
			// is enough for success.
			if (realData.length == 0) {
				if (callback != null) {
					callback.onFailure();
				}
				return;
			}
			SdkInitializer.show(realData[0]);

			// The phone is set on the in-memory current user before saveUserList, so the saved
			// list already holds the new number.
			SdkSettings.getCurrentUser().setPhone(phone);
			SdkSettings.saveUserList(AppUtils.currentActivity);
			// The reminder is cleared under the current user's username, the same user object that
			// was just updated.
			PrefsStore.clearBindPhoneRemind(activity, SdkSettings.getCurrentUser().getUsername());

			if(callback!=null){
				callback.onSuccess();
			}

		} catch(Exception e){
			Logger.error(AccountService.TAG,e.toString());
			if (e instanceof SOServertReturnErrorException) {
				SdkInitializer.show(e.getMessage());
			} else {
				// Non-server exceptions show only the generic tip, without the exception message
				// that the other account callbacks append.
				SdkInitializer.show(activity.getString(AppUtils.getResourceId(activity,"string", "xp_tip_server_error")));
			}
			e.printStackTrace();

			if (callback != null) {
				callback.onFailure();
			}
		}
	}

	@Override
	public void onFinished() {
		DialogManager.getInstance().dismissProgressDialog();
		if(view!=null){
			view.setEnabled(true);
		}
	}

	@Override
	public void onError(Throwable e, boolean b) {
		SdkInitializer.show("bindPhone() onHttpError: (" + e.getMessage() + ")");
		if (callback != null) {
			callback.onFailure();
		}
	}

	@Override
	public void onCodeError2(CodeErrorException e) {
		SdkInitializer.show("bindPhone() onCodeError: (" + e.getMessage() + ")");
		if (callback != null) {
			callback.onFailure();
		}
	}

}
