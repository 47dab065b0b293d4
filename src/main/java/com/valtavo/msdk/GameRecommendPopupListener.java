/*
 * Handles the buttons of the confirm dialog that SdkEventHandler shows for a recommendation with
 * pop_type 2. Confirm opens the model's link through a VIEW intent on the current activity. Cancel
 * only dismisses the dialog.
 */
package com.valtavo.msdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.model.GameRecommendModel;

import base.lib.core.util.log.Logger;

class GameRecommendPopupListener implements DialogCallback {
	final SdkEventHandler outer;
	final GameRecommendModel model;

	GameRecommendPopupListener(SdkEventHandler outerInstance, GameRecommendModel gameRecommendModel) {
		this.outer = outerInstance;
		this.model = gameRecommendModel;
	}
	@Override
	public void onConfirm(DialogInterface dialogInterface) {
		try {
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			intent.setData(Uri.parse(model.getLink()));
			// If the link cannot be opened, for example because no activity handles it, the
			// exception is logged and swallowed, and the dialog is left showing.
			AppUtils.currentActivity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug(XiPuSdkBase.TAG, "Exception: " + e.getMessage());
		}
	}
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		dialogInterface.dismiss();
	}
}
