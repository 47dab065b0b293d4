/*
 * Receives the OAID from AppLog once it loads and saves it into SdkSettings, where register
 * reports read it.
 */
package com.valtavo.msdk.account;

import com.bytedance.applog.IOaidObserver;

import base.lib.core.util.log.Logger;

class OaidObserver implements IOaidObserver {
    final JrttReporter owner;

    OaidObserver(JrttReporter jrttReporter) {
        this.owner = jrttReporter;
    }

    @Override
    public void onOaidLoaded(Oaid oaid) {
        Logger.error(AppUtils.TAG, "JRTT OAID 回调 " + oaid.id);
        SdkSettings.setOaid(oaid.id);
    }
}
