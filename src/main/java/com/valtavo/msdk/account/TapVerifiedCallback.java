/*
 * Receives TapTap verification success from the adapter set up in ConfigCallback. It clears the
 * app config's useTapVerified flag when an app config exists, then sends message 4066 to the
 * XiPuSDK handler.
 */
package com.valtavo.msdk.account;

import com.valtavo.common.taptap.callback.TAPTAPVerifiedCallback;
import com.valtavo.msdk.XiPuSDK;

import base.lib.core.util.log.Logger;

class TapVerifiedCallback implements TAPTAPVerifiedCallback {
    final ConfigCallback owner;

    TapVerifiedCallback(ConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onVerifiedSuccess() {
        Logger.debug(AppUtils.TAG,"验证通过");
        if(SdkSettings.getAppConfig()!=null){
            SdkSettings.getAppConfig().setUseTapVerified(false);
        }

        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
    }
}
