/*
 * Created by TokenLoginCallback after a token login. It maps the registration result to handler
 * message 4090 on failure or 4066 on success.
 */
package com.valtavo.msdk;

import com.valtavo.msdk.callback.SuccessFailureCallback;

class LoginAfterInitCallback implements SuccessFailureCallback {
	final TokenLoginCallback parent;

	LoginAfterInitCallback(TokenLoginCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onFailure() {
		XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4090);
	}

	@Override
	public void onSuccess() {
		XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
	}
}
