/*
 * Receives an ad loading error from the rewarded ad call and only logs its code and message; the
 * stored handler is not read here.
 */
package com.valtavo.msdkdemo;

import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.msdk.account.AppUtils;
import base.lib.core.util.log.Logger;

class AdErrorCallback implements TTAdErrorCallback {
    final MenuClickHandler handler;

    AdErrorCallback(MenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // Code and message are joined with no separator, so code 40001 with message "x" logs as
        // "40001x".
        Logger.log(AppUtils.TAG, "广告加载失败：" + errorCode + errorMessage);
    }
}
