/*
 * Confirm closes the dialog and resumes the SDK's login flow through loginCallBack. Cancel does
 * nothing, so the dialog stays open and login waits.
 */
package com.valtavo.msdk;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

class UpgradeListener implements DialogCallback {
	final XiPuSdkBase sdk;

	UpgradeListener(XiPuSdkBase sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onConfirm(DialogInterface dialogInterface) {
		// The dialog is dismissed before login continues.
		dialogInterface.dismiss();
		sdk.loginCallBack();
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
	}
}
