/*
 * Logs the device ID the SDK delivers after menu item 18 registers this callback; the handler
 * reference is kept but not read.
 */
package com.valtavo.msdkdemo;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.StringCallback;
import base.lib.core.util.log.Logger;

class DeviceIdCallback implements StringCallback {
    final MenuClickHandler handler;

    DeviceIdCallback(MenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(String deviceId) {
        Logger.log(AppUtils.TAG, "deviceId: " + deviceId);
    }
}
