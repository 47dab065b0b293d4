/*
 * Turns a heartbeat reply into anti-addiction state. It parses the second string of the result as
 * JSON, stores a new AntiAddictionModel in SdkSettings, and posts message 4009 to the SDK handler
 * when an alert should be shown.
 */
package com.valtavo.msdk;

import android.text.TextUtils;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.common.json.SafeJsonObject;
import com.valtavo.msdk.model.AntiAddictionModel;
import com.valtavo.msdk.heartbeat.callback.StringArrayCallback;

import base.lib.core.util.log.Logger;

class HeartbeatCallback implements StringArrayCallback {
	final XiPuSdkBase sdk;

	HeartbeatCallback(XiPuSdkBase outerInstance) {
		this.sdk = outerInstance;
	}

	@Override
	public void onResult(String[] strings) {
		try {
			// Only strings[1] is read. If the array has fewer than two entries, the exception is
			// caught below and the stored model stays as it was.
			SafeJsonObject json = new SafeJsonObject(strings[1]);
			SdkSettings.setAntiAddiction(new AntiAddictionModel(json.optNonEmptyString("alert_text"), json.getInt("is_quit"), json.optNonEmptyString("hour")));
			// The alert message is posted only once the SDK is initialized and the model that was
			// just stored has non-empty alert_text.
			if (SdkSettings.isInitialized() && SdkSettings.getAntiAddiction() != null && !TextUtils.isEmpty(SdkSettings.getAntiAddiction().getAlert_text()))
				sdk.getXiPuHandler().sendEmptyMessage(4009);

		} catch (Exception e) {
			e.printStackTrace();
			Logger.error(XiPuSdkBase.TAG, "sendHeartbeat() Exception " + e.getMessage());
		}
	}
}
