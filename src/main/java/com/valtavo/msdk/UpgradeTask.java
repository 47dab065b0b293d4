package com.valtavo.msdk;

import java.util.TimerTask;

class UpgradeTask extends TimerTask {
    final XiPuSdkBase sdk;

    UpgradeTask(XiPuSdkBase sdk) {
        this.sdk = sdk;
    }

    /**
     * Sets the shared mIsGetDeviceId flag before calling upgrade, so upgrade already sees it set.
     */
    @Override
    public void run() {
        XiPuSdkBase.mIsGetDeviceId = true;
        this.sdk.upgrade();
    }
}
