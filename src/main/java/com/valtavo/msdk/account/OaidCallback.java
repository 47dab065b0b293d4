/*
 * Receives the OAID from the AppLog observer, stores it in SdkSettings and passes it on to
 * BaiduAction when Baidu is enabled.
 */
package com.valtavo.msdk.account;

import com.baidu.mobads.action.BaiduAction;
import com.bytedance.applog.IOaidObserver;

import base.lib.core.util.log.Logger;

class OaidCallback implements IOaidObserver {
    @Override
    public void onOaidLoaded(Oaid oaid) {
        Logger.log(SdkSettings.logTag, "onOaidLoaded: " + oaid.id);
        SdkSettings.setOaid(oaid.id);
        if (SdkSettings.isBaiduEnabled()) {
            BaiduAction.setOaid(oaid.id);
        }
    }
}
