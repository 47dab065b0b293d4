/*
 * Handles the reply to a request for a generated account. The data element's username and password
 * are passed to LoginResultCallback.onSuccess, and every failure ends in onFailed with a reason.
 * The showError flag decides whether errors are also shown to the user, and onFinished only
 * dismisses the progress dialog.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.text.TextUtils;

import com.valtavo.msdk.callback.LoginResultCallback;
import com.valtavo.startobj.util.http.ResponseParser;
import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;
import com.valtavo.startobj.util.http.SOServertReturnErrorException;

import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

import org.json.JSONObject;

class RandomAccountCallback implements ResultCallback<String> {
	final AccountService owner;
	/**
	 * Must be non-null, since every path calls it without a null check.
	 */
	final LoginResultCallback callback;
	/**
	 * When false, failures are reported only through the callback and the log, with no message
	 * shown.
	 */
	final boolean showError;
	final Activity activity;

	RandomAccountCallback(final AccountService owner,
			final LoginResultCallback callback,
			final boolean showError, final Activity activity) {
		super();
		this.owner = owner;
		this.callback = callback;
		this.showError = showError;
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		try {
			// There is no empty-result check here. An empty array makes realData[1] throw, and the
			// catch reports that through onFailed.
			final String realData[] = ResponseParser
					.parse(result);

			// 解析json数据
			JSONObject json = new JSONObject(realData[1]);
			// Both keys are required; a reply with only one of them reports a fixed "missing
			// username or password" reason.
			if (json.has("username") && json.has("password")) {
				// A JSON null value becomes the string "null" through toString, not an empty
				// string.
				String account = TextUtils.isEmpty(json.get("username")
						.toString()) ? "" : json.get("username").toString();
				String password = TextUtils.isEmpty(json.get("password")
						.toString()) ? "" : json.get("password").toString();
				callback.onSuccess(account, password);
			} else {
				callback.onFailed("createRandomAccount() missing username or password");
			}

		} catch (Exception e) {
			e.printStackTrace();
			Logger.error(AccountService.TAG,
					"createRandomAccount() Exception: " + e.getMessage());
			if (showError) {
				if (e instanceof SOServertReturnErrorException) {
					SdkInitializer.show(e.getMessage());
				} else {
					SdkInitializer.show(
							activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")));
				}
			}
			// onFailed receives the exception message, which may be null.
			callback.onFailed(e.getMessage());
		}
	}

	@Override
	public void onFinished() {
		DialogManager.getInstance().dismissProgressDialog();
	}

	@Override
	public void onError(Throwable e, boolean b) {
		if (showError)
			SdkInitializer.show("createRandomAccount onHttpError: " + e.getMessage());
		callback.onFailed(e.getMessage());
	}

	@Override
	public void onCodeError2(CodeErrorException e) {
		if (showError)
			SdkInitializer.show("createRandomAccount onCodeError: " + e.getMessage());
		callback.onFailed(e.getMessage());
	}

}
