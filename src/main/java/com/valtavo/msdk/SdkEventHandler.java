/*
 * Turns the SDK handler's events into UI and account actions. Each method reads static state in
 * SdkSettings, DialogManager or XiPuSdkBase, then shows a dialog, starts an activity, calls back
 * into the owning XiPuSdkBase, or posts another numeric message to that same handler. Its methods
 * also create the dialog and login callbacks, which hold this instance.
 */
package com.valtavo.msdk;

import android.content.Intent;
import android.text.TextUtils;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.UcReporter;
import com.valtavo.msdk.callback.HandlerCallback;
import com.valtavo.msdk.model.AntiAddictionModel;
import com.valtavo.msdk.model.GameRecommendModel;
import com.valtavo.msdk.model.UpgradeModel;
import com.valtavo.msdk.model.VipcertificationModel;
import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.d.a.taptap.TaptapAdapter;
import com.valtavo.msdk.ui.PrivacyPolicyActivity;
import com.valtavo.msdk.ui.WelcomeActivity;

import java.util.HashMap;

import base.lib.core.util.log.Logger;

class SdkEventHandler implements HandlerCallback {

	final XiPuSdkBase sdk;

	SdkEventHandler(XiPuSdkBase sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onConfigRequest(boolean b) {
		// When false, it shows a progress dialog and requests config with the handler passed in,
		// so the result comes back later as another handler event. When true, it only dismisses
		// the dialog.
		if (b) {
			DialogManager.getInstance().dismissProgressDialog();
		} else {
			DialogManager.getInstance().showProgressDialog(sdk.mActivity, false, 0);
			SdkSettings.requestConfig(AppUtils.currentActivity, sdk.getXiPuHandler());
		}
	}

	@Override
	public void onCheckUpdate(String s, Object o) {
		// The object is cast to UpgradeModel only for the success string. Both dialog cases need a
		// live, unfinished activity, and an unknown string does nothing.
		switch (s) {
			case "check_update_success": {
				if (null != sdk.mActivity && !sdk.mActivity.isFinishing()) {
					UpgradeModel model = (UpgradeModel) o;
					DialogManager.getInstance().showUpgradeDialog2(sdk.mActivity, model);
				}

				break;
			}
			case "check_update_failure":
				//检测升级弹窗失败弹窗
				if (null != sdk.mActivity && !sdk.mActivity.isFinishing()) {
					DialogManager.getInstance().showCheckUpgradeDialog(sdk.mActivity, sdk.getXiPuHandler());
				}
				break;
			case "check_update_normal":
				//检测升级不弹窗
				sdk.nextInit2();
				break;
		}

	}

	@Override
	public void onCheckPolicy(boolean b) {
		Logger.debug(XiPuSdkBase.TAG, "onCheckPolicy " + b);
		// When the policy check passes and is_show is 1, the title and URL are saved before
		// PrivacyPolicyActivity opens. Otherwise the media and third-party SDKs start, the privacy
		// callback fires, message 2000 is posted, and WelcomeActivity opens if the splash screen
		// is enabled.
		if (b) {
			boolean isShow = SdkSettings.getPolicyModel().getIs_show() == 1;
			Logger.debug(AppUtils.TAG, "show policy = " + isShow);
			PrefsStore.setShowPolicy(sdk.mActivity, isShow);
			if (isShow) {
				PrefsStore.getInstance().putValue("xp_policy_title", SdkSettings.getPolicyModel().getTitle());
				PrefsStore.getInstance().putValue("xp_policy_url", SdkSettings.getPolicyModel().getUrl());
				Intent intent = new Intent(sdk.mActivity, PrivacyPolicyActivity.class);
				sdk.mActivity.startActivity(intent);
			} else {
				SdkSettings.refreshMediaSdk();
				SdkSettings.activateMediaSdk(sdk.mActivity);
				SdkSettings.initThirdSdk(sdk.mActivity);
				if (SdkSettings.getPrivacyCallback() != null) {
					SdkSettings.getPrivacyCallback().onAgreePrivacy();
				}
				sdk.getXiPuHandler().sendEmptyMessage(2000);
				//welcomeActivity
				if (SdkSettings.isSplashEnabled()) {
					Intent intent = new Intent(sdk.mActivity, WelcomeActivity.class);
					sdk.mActivity.startActivity(intent);
				}
			}

		} else {
			DialogManager.getInstance().showPermissionTipDialog(sdk.mActivity, sdk.getXiPuHandler());
		}
	}

	@Override
	public void onGetDeviceId() {
		if (XiPuSdkBase.mXiPuDeviceIdCallback != null) {
			// Until the device id is ready, this re-posts 4092 with a 100 ms delay. Nothing is
			// posted when no device id callback is registered.
			if (XiPuSdkBase.mIsGetDeviceId) {
				XiPuSdkBase.mXiPuDeviceIdCallback.onResult(SdkSettings.getKid(sdk.mActivity));
			} else {
				sdk.getXiPuHandler().sendEmptyMessageDelayed(4092, 100);
			}
		}
	}

	@Override
	public void onAutoBackgroundLogin() {
		sdk.sdkAutoBackgroundLogin(sdk.mActivity);
	}

	@Override
	public void onShowVipCertification() {
		SdkMenuManager.getInstance().hideAutoLogin2();
		if (null != SdkSettings.getVipCertificationList() && SdkSettings.getVipCertificationList().size() > 0) {
			// One bind dialog is shown for each VIP certification entry, in list order, and each
			// gets its own listener.
			for (int i = 0; i < SdkSettings.getVipCertificationList().size(); i++) {
				VipcertificationModel model = SdkSettings.getVipCertificationList().get(i);
				DialogManager.getInstance().showBindDialog(AppUtils.currentActivity, model.getImg(), new VipCertDialogListener(this, model));
			}
		}
	}

	@Override
	public void onNextInit() {
		// Exceptions from nextInit1 are printed and swallowed, so they never reach the handler.
		try {
			sdk.nextInit1(sdk.mActivity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAntiAddiction() {
		AntiAddictionModel model = SdkSettings.getAntiAddiction();
		if (null != model && !TextUtils.isEmpty(model.getAlert_text()) && null != sdk.mActivity && !sdk.mActivity.isFinishing()) {
			DialogManager.getInstance().showRetryDialog(sdk.mActivity, model.getAlert_text(), model.getIs_quit(), sdk.getXiPuHandler());
		}
	}

	@Override
	public void onExit() {
		SdkSettings.setInitialized(false);
		XiPuSdkBase.mCallback.exit();
	}

	@Override
	public void onLogin() {
		// Without a loaded config, this posts 4088 instead of logging in.
		if (null != SdkSettings.getConfig()) {
			sdk.sdkLogin(sdk.mActivity);
		} else {
			sdk.getXiPuHandler().sendEmptyMessage(4088);
		}
	}


	@Override
	public void onLoginSuccess() {
		// The login mark and dialog dismissal happen on both branches below.
		PrefsStore.setLoginMark(true);
		DialogManager.getInstance().dismissAllDialogs();
		// TapTap verification takes the place of userCallBack only when both TapTap flags are on
		// and the current user's type is "taptap". Any other user gets userCallBack at once.
		if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isUseTapTap() && SdkSettings.getAppConfig().isUseTapVerified() && SdkSettings.getCurrentUser().getType().equals("taptap")) {
			TaptapAdapter.getInstance().verified(sdk.mActivity, SdkSettings.getCurrentUser().getOpenid());
		} else {
			sdk.userCallBack();
		}

	}

	@Override
	public void onPolicyAgreed(boolean b) {
		SdkSettings.setPolicyAgreed(b);
	}

	@Override
	public void onExitGame() {
		// Like onExit, this clears the initialized flag before the exit callback, and it also
		// pauses UcReporter first.
		SdkSettings.setInitialized(false);
		UcReporter.getInstance().onPause();

		XiPuSdkBase.mCallback.exit();
	}

	@Override
	public void onGameRecommend(GameRecommendModel model) {
		// Type 1 needs only a link, while type 2 also needs an image and a name. For example, type
		// 2 with an empty name shows nothing, and so does any other type.
		if (model.getPop_type() == 1 && !TextUtils.isEmpty(model.getLink())) {
			DialogManager.getInstance().showRealNameDialog(sdk.mActivity, model.getImg(), new GameRecommendDialogListener(this, model));
		} else if (model.getPop_type() == 2 && !TextUtils.isEmpty(model.getLink()) && !TextUtils.isEmpty(model.getImg()) && !TextUtils.isEmpty(model.getName())) {
			DialogManager.getInstance().showConfirmDialog(sdk.mActivity, model.getImg(), model.getName(), model.getPop_txt(), new GameRecommendPopupListener(this, model));
		}
	}

	@Override
	public void onThirdPartyLogin(Object data) {
		// The data must be a HashMap, and its login_type entry selects the login type.
		HashMap params = (HashMap) data;
		String type = (String) params.get("login_type");
		AccountService.getInstance().loginWithExtraParams(sdk.mActivity, params, type, null, new LogoutResultCallback(this));
	}

	@Override
	public void onChooseMDSDK() {
		sdk.chooseMDSDK(sdk.mActivity, SdkSettings.getChooseSdkCallback());
	}
}
