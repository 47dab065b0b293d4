/*
 * Logs the string passed to a() under UcReporter's tag and saves it with SdkSettings.setOaid.
 */
package com.valtavo.msdk.account;

import com.gism.sdk.a.a_2;

import base.lib.core.util.log.Logger;

class UcOaidCallback implements a_2 {
    final UcReporter owner;

    UcOaidCallback(UcReporter owner) {
        this.owner = owner;
    }

    @Override
    public void a(String oaid) {
        Logger.d(UcReporter.TAG, "UC回调oaid:" + oaid);
        SdkSettings.setOaid(oaid);
    }
}
