/*
 * Sets up the SDK when the app process starts. It enables logging, initializes the message layer
 * and preferences, reads channel config, starts OAID only when Baidu is enabled, starts the media
 * SDK, and then loads the app config JSON asset into SdkSettings.
 */
package com.valtavo.msdk;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.model.XpAppConfigModel;
import com.valtavo.oaid.OaidHelper;

import base.lib.android.utils.asset.AssetReader;
import base.lib.core.util.message.SdkInitializer;
import base.lib.core.util.log.Logger;

public class XiPuSDKApplication extends Application {

	private static final String TAG = XiPuSDKApplication.class.getName();

	private void loadAppConfig2(Application app) {
		// Any failure here is logged as a missing config and leaves the app config unset. Such
		// failures include a missing asset, bad JSON or a null parse result.
		try {
			String config = AssetReader.readAssetString(app, "xp_app_config.json");
			XpAppConfigModel model = JSON.parseObject(config, XpAppConfigModel.class);
			Logger.debug(TAG, "loadAppConfig(): " + model.toString());

			// An SDK_UI value above 5 turns on third-party login. For example, 6 gives true and 5
			// gives false.
			if (model.getSDK_UI() > 5) {
				model.setUseThirdLogin(true);
			} else {
				model.setUseThirdLogin(false);
			}
			SdkSettings.setAppConfig(model);
		} catch (Exception e) {
			Logger.error(TAG, "app location no config");
		}
	}
	@Override
	public void onCreate() {
		super.onCreate();
		// Logging, toasts and the log file are switched on before any setup step runs.
		Logger.setLogEnabled(true);
		Logger.setToastEnabled(true);
		Logger.setLogFileEnabled(true, this);
		SdkInitializer.init(this);
		PrefsStore.setContext(this);

		SdkSettings.initChannelConfig(this);
		if (SdkSettings.isBaiduEnabled()) {
			OaidHelper.init();
		}
		SdkSettings.initMediaSdk(this);
		SdkSettings.setContext(this);
		loadAppConfig2(this);
	}
}
