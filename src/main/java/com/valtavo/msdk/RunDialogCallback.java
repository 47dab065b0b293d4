package com.valtavo.msdk;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

class RunDialogCallback implements DialogCallback {
	final XiPuSdkBase sdk;

	RunDialogCallback(XiPuSdkBase sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onConfirm(DialogInterface dialogInterface) {
		// Confirm runs the dialog flow again. Cancel does nothing.
		sdk.runDialog();
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
	}
}
