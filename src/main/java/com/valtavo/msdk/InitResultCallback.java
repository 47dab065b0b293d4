/*
 * Reports the init result as handler message 4090 on failure or 4066 on success. It posts through
 * the XiPuSDK singleton rather than the stored sdk.
 */
package com.valtavo.msdk;

import com.valtavo.msdk.callback.SuccessFailureCallback;

class InitResultCallback implements SuccessFailureCallback{
	final XiPuSdkBase sdk;

	InitResultCallback(XiPuSdkBase outerInstance) {
		this.sdk = outerInstance;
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
