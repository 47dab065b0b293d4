/*
 * Dialog callback with the same behaviour as ProgressDismissTask: confirming calls runDialog on
 * the held SDK, and cancelling does nothing.
 */
package com.valtavo.msdk;

import android.content.DialogInterface;

import com.valtavo.msdk.callback.DialogCallback;

class SslErrorListener implements DialogCallback {
	final XiPuSdkBase sdk;

	SslErrorListener(XiPuSdkBase sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onConfirm(DialogInterface dialogInterface) {
		sdk.runDialog();
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
	}
}
