/*
 * When the timer fires, sets XiPuSdkBase's static mIsGetDeviceId flag, then calls upgrade on the
 * held SDK.
 */
package com.valtavo.msdk;

import java.util.TimerTask;

class NextInitTask extends TimerTask {
    final XiPuSdkBase sdk;

    NextInitTask(XiPuSdkBase sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        XiPuSdkBase.mIsGetDeviceId = true;
        this.sdk.upgrade();
    }
}
