/*
 * Handles the reply to saving an account. When the errcode is 0, AppUtils.saveScreenshot is called
 * with the account and password unless auto background login is on, the parsed message is shown,
 * and success is reported. Errors show the generic server-error tip with the detail in parentheses
 * and report onFailure. onFinished dismisses the progress dialog and re-enables the view.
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

import org.json.JSONObject;

class SaveAccountCallback implements ResultCallback<String> {
	final AccountService owner;
	final String account;
	final String password;
	final SuccessFailureCallback callback;
	final Activity activity;
	/**
	 * onFinished re-enables this view without a null check, so callers must pass a non-null view.
	 */
	final View view;

	SaveAccountCallback(final AccountService owner, final String account, final String password,
			final SuccessFailureCallback callback,final Activity activity,final View view) {
		super();
		this.owner = owner;
		this.account = account;
		this.password = password;
		this.callback = callback;
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onSuccess(String result) {
		try{
			// The reply is parsed first, so a reply that ResponseParser rejects throws before
			// errcode is read. The raw result is then read again as JSON to get errcode.
			final String realData[] = ResponseParser.parse(result);
			JSONObject json = new JSONObject(result);
			int code = json.getInt("errcode");
			// Any errcode other than 0 calls neither onSuccess nor onFailure.
			if(code == 0){
				// The screenshot is skipped when the app config is missing or auto background
				// login is enabled. Its own try keeps a screenshot failure from turning a saved
				// account into onFailure.
				if(SdkSettings.getAppConfig()!=null && !SdkSettings.getAppConfig().isAutoBackgroundLogin()){
					try {
						AppUtils.saveScreenshot(AppUtils.currentActivity,account,password);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				SdkInitializer.show(realData[0]);
				if(callback!=null){
					callback.onSuccess();
				}
			}
		} catch(Exception e){
			Logger.error(AccountService.TAG,e.toString());
			if (e instanceof SOServertReturnErrorException) {
				SdkInitializer.show(e.getMessage());
			} else {
				SdkInitializer.show(activity.getString(AppUtils.getResourceId(activity,"string", "xp_tip_server_error")) + "(" + e.getMessage() + ")");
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
		view.setEnabled(true);
	}

	@Override
	public void onError(Throwable e, boolean b) {
		// HTTP errors and code errors use the same text as non-server exceptions: the tip followed
		// by the message in parentheses.
		SdkInitializer.show(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_server_error")) + "(" + e.getMessage() + ")");
		if (callback != null) {
			callback.onFailure();
		}
	}

	@Override
	public void onCodeError2(CodeErrorException e) {
		SdkInitializer.show(activity.getString(AppUtils.getResourceId(activity,"string", "xp_tip_server_error")) + "(" + e.getMessage() + ")");
		if(callback!=null){
			callback.onFailure();
		}
	}

}
