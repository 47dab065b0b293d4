/*
 * Logs the two outcomes of the SDK mode choice started by menu item 13, a boolean result and a
 * restart request; neither changes any app state.
 */
package com.valtavo.msdkdemo;

import com.valtavo.common.md.callback.XiPuChooseSDKCallback;
import com.valtavo.msdk.account.AppUtils;
import base.lib.core.util.log.Logger;

class ChooseSdkCallback implements XiPuChooseSDKCallback {
    final MenuClickHandler handler;

    ChooseSdkCallback(MenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onMDMDSdk(boolean ret) {
        Logger.log(AppUtils.TAG, "onMDMDSdk: " + ret);
    }

    @Override
    public void onRestartApp() {
        Logger.log(AppUtils.TAG, "onRestartApp");
    }
}
