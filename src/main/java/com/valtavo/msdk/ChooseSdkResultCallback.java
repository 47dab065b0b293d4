package com.valtavo.msdk;

import com.valtavo.common.md.callback.XiPuChooseSDKCallback;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.SuccessFailureCallback;

class ChooseSdkResultCallback implements SuccessFailureCallback {
    final XiPuSdkBase sdk;
    final XiPuChooseSDKCallback callback;

    ChooseSdkResultCallback(XiPuSdkBase sdk, XiPuChooseSDKCallback callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    /**
     * Success and failure give the same answer. onMDMDSdk(true) is returned only when the game
     * flag is off (no earlier answer in this process) and no users are cached; otherwise it is
     * false. The game flag is set once the answer is given.
     */
    @Override
    public void onFailure() {
        if (SdkSettings.isGameFlag()) {
            callback.onMDMDSdk(false);
        } else {
            if (SdkSettings.getUserList().size() > 0) {//有缓存
                callback.onMDMDSdk(false);
            } else {
                callback.onMDMDSdk(true);
            }
        }
        SdkSettings.setGameFlag(true);
    }

    @Override
    public void onSuccess() {
        if (SdkSettings.isGameFlag()) {
            callback.onMDMDSdk(false);
        } else {
            if (SdkSettings.getUserList().size() > 0) {//有缓存
                callback.onMDMDSdk(false);
            } else {
                callback.onMDMDSdk(true);
            }
        }
        SdkSettings.setGameFlag(true);

    }
}
