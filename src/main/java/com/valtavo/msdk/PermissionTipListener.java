/*
 * Handles the two buttons of a tip dialog that carries a link and a flag. Confirm opens the link
 * through the shared current activity. Cancel only closes the dialog and never resumes login.
 */
package com.valtavo.msdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.DialogCallback;

class PermissionTipListener implements DialogCallback {
	final XiPuSdkBase sdk;
	final String url;
	final String flag;

	PermissionTipListener(XiPuSdkBase sdk, String url, String flag) {
		this.sdk = sdk;
		this.url = url;
		this.flag = flag;
	}

	@Override
	public void onConfirm(DialogInterface dialogInterface) {
		// The URL opens first. The dialog closes and login continues only when flag is "1".
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			// AppUtils.currentActivity has to be set whenever url is non-empty, because the view
			// intent is started from it.
			AppUtils.currentActivity.startActivity(intent);
		}
		// Any other flag, such as "0" or null, leaves the dialog open after the link opens, and
		// login does not resume.
		if ("1".equals(flag)) {
			dialogInterface.dismiss();
			sdk.loginCallBack();
		}
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
	}
}
