/*
 * Starts the game recommendation loop by submitting one RecommendRequestTask with the caller's
 * listener, after checking only that a user is logged in and a config exists; unlike the payment
 * report, no switch gates it. The task reads the running flag shared here before each pass.
 */
package com.valtavo.msdk.recommend.impl;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.recommend.RecommendHeartBeat;
import com.valtavo.msdk.recommend.callback.RecommendListener;

import java.util.concurrent.ExecutorService;

import base.lib.core.util.log.Logger;

public class RecommendHeartBeatImpl implements RecommendHeartBeat {
    static final String TAG = "com.valtavo.msdk.d.d.e.a.b";

    /**
     * Written by the caller and read on the pool thread; set it true again before a later start,
     * or the new loop exits at once.
     */
    public volatile boolean running = true;

    @Override
    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void start(ExecutorService threadPool, RecommendListener callback) {
        if (SdkSettings.getCurrentUser() == null) {
            Logger.i(AppUtils.TAG, "onRunPayReportHeartBeat no login success");
            return;
        }
        if (SdkSettings.getConfig() == null) {
            Logger.i(AppUtils.TAG, "onRunPayReportHeartBeat config is null");
            return;
        }
        threadPool.execute(new RecommendRequestTask(this, callback));
    }
}
