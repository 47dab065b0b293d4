/*
 * Receives the result of a third-party login that SdkEventHandler starts. On failure it calls
 * logoutSDK(false). On success it dismisses the permission dialog and posts message 4066.
 */
package com.valtavo.msdk;

import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.callback.SuccessFailureCallback;

class LogoutResultCallback implements SuccessFailureCallback {
	final SdkEventHandler outer;

	LogoutResultCallback(SdkEventHandler outerInstance) {
		this.outer = outerInstance;
	}
	@Override
	public void onFailure() {
		outer.sdk.logoutSDK(false);
	}

	@Override
	public void onSuccess() {
		DialogManager.getInstance().dismissPermissionDialog();
		XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
	}
}
