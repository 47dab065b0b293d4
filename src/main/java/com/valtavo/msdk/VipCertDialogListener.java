/*
 * Handles the buttons of the bind dialog shown for each VIP certification entry. Confirm opens the
 * model's URL with a VIEW intent from the current activity. Cancel dismisses the dialog.
 */
package com.valtavo.msdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.model.VipcertificationModel;

import base.lib.core.util.log.Logger;

class VipCertDialogListener implements DialogCallback {
	final SdkEventHandler outer;
	final VipcertificationModel model;

	VipCertDialogListener(SdkEventHandler outerInstance, VipcertificationModel vipcertificationModel) {
		this.outer = outerInstance;
		this.model = vipcertificationModel;
	}
	@Override
	public void onConfirm(DialogInterface dialogInterface) {
		// An empty URL makes confirm do nothing at all. Failures while starting the intent are
		// logged and swallowed, and the dialog stays open either way.
		if (!TextUtils.isEmpty(model.getUrl())) {
			try {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				intent.setData(Uri.parse(model.getUrl()));
				AppUtils.currentActivity.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.debug(XiPuSdkBase.TAG, "Exception: " + e.getMessage());
			}
		}
	}
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
	}
}
