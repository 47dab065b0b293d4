/*
 * Carries a token login forward. Failure posts handler message 4090. Success registers the user id
 * and token through AccountService and passes the result to LoginAfterInitCallback, which posts
 * 4090 or 4066.
 */
package com.valtavo.msdk;

import android.app.Activity;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.callback.LoginResultCallback;

class TokenLoginCallback implements LoginResultCallback {
	final XiPuSdkBase sdk;
	final Activity activity;

	TokenLoginCallback(XiPuSdkBase outerInstance, Activity activity) {
		this.sdk = outerInstance;
		this.activity = activity;
	}

	@Override
	public void onFailed(String message) {
		XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4090);
	}

	@Override
	public void onSuccess(String userId, String token) {
		AccountService.getInstance().registerWithUsername(activity, userId, token, null, false, new LoginAfterInitCallback(this));
	}
}
