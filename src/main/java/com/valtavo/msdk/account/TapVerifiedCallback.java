package com.valtavo.msdk.account;

import com.valtavo.common.taptap.callback.TAPTAPVerifiedCallback;
import com.valtavo.msdk.XiPuSDK;

import lib.common.util.base.log.LogUtil;

class TapVerifiedCallback implements TAPTAPVerifiedCallback {
    final ConfigCallback owner;

    TapVerifiedCallback(ConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onVerifiedSuccess() {
        LogUtil.debug(AppUtils.TAG,"验证通过");
        if(SdkSettings.getAppConfig()!=null){
            SdkSettings.getAppConfig().setUseTapVerified(false);
        }

        XiPuSDK.getInstance().getXiPuHandler().sendEmptyMessage(4066);
    }
}
