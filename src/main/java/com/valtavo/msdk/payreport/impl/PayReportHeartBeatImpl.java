/*
 * Gates the payment report loop: start submits one PayReportTask to the given pool only when a
 * user is logged in, a config exists, its query pay report switch is nonzero and at least one ad
 * platform is enabled; otherwise it logs the reason and returns. The running flag here is shared
 * with that task, which reads it before each pass.
 */
package com.valtavo.msdk.payreport.impl;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.payreport.PayReportHeartBeat;

import java.util.concurrent.ExecutorService;

import base.lib.core.util.log.Logger;

public class PayReportHeartBeatImpl implements PayReportHeartBeat {
    static final String TAG = "com.valtavo.msdk.d.d.f.a.a.b";

    /**
     * Volatile because the caller's thread writes it and the pool thread reads it; after
     * setRunning(false), call setRunning(true) before a later start, or the new task's loop ends
     * at once.
     */
    public volatile boolean running = true;

    @Override
    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void start(ExecutorService threadPool) {
        if (SdkSettings.getCurrentUser() == null) {
            Logger.i(AppUtils.TAG, "onRunPayReportHeartBeat no login success");
            return;
        }
        if (SdkSettings.getConfig() == null) {
            Logger.i(AppUtils.TAG, "onRunPayReportHeartBeat config is null");
            return;
        }
        if (SdkSettings.getConfig().getOpen_query_pay_report() == 0) {
            Logger.i(AppUtils.TAG, "onRunPayReportHeartBeat query pay report switch off");
            return;
        }
        if (SdkSettings.isJrttEnabled() || SdkSettings.isGdtEnabled() || SdkSettings.isBaiduEnabled()||
                SdkSettings.isKuaishouEnabled() || SdkSettings.isUcEnabled()) {
            threadPool.execute(new PayReportTask(this));
        } else {
            Logger.i(AppUtils.TAG, "onRunPayReportHeartBeat media switch off");
        }
    }
}
