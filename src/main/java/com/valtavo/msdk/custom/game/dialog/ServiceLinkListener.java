/*
 * Handles taps on a title-bar service entry by opening the configured service URL in a viewer. It
 * returns early, doing nothing, when there is no config or the URL is empty. Otherwise it starts
 * the view intent from AppUtils.currentActivity.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class ServiceLinkListener implements View.OnClickListener {

	final TitleBarView dialog;

	ServiceLinkListener(TitleBarView dialog) {
		this.dialog = dialog;
	}

	// Opens the configured customer service page, if any
	@Override
	public void onClick(View v) {
		if(SdkSettings.getConfig() == null || TextUtils.isEmpty(SdkSettings.getConfig().getService_url())) {
			return;
		}
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(SdkSettings.getConfig().getService_url()));
		AppUtils.currentActivity.startActivity(intent);
	}
}
