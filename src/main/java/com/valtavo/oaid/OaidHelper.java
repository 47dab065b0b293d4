package com.valtavo.oaid;

import com.bytedance.applog.IOaidObserver;
import com.bytedance.bdtracker.q5;
import com.valtavo.msdk.account.SdkSettings;

import base.lib.core.util.log.Logger;

/**
 * Fetches the device OAID at app start, for the Baidu report that needs it before the media SDKs
 * are set up, and stores it in SdkSettings.
 */
public class OaidHelper {
    private static final String TAG = OaidHelper.class.getName();

    /**
     * Registers with the OAID reader; the id is stored when the reader delivers it. Failures are
     * logged, and SdkSettings.initThirdSdk reads the OAID again later.
     */
    public static void init() {
        try {
            q5.a(new IOaidObserver() {
                @Override
                public void onOaidLoaded(Oaid oaid) {
                    Logger.d(TAG, "onOaidLoaded: " + oaid.id);
                    SdkSettings.setOaid(oaid.id);
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, "init() Exception: " + e.getMessage());
        }
    }
}
