/*
 * Gates and launches the game-info upload loop: start checks that a config and a transmit URL
 * exist, logs and returns if either is missing, and otherwise submits one TransmitRunnable to the
 * given pool.
 */
package com.valtavo.msdk.task.transmit.impl;

import android.text.TextUtils;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.task.transmit.TransmitService;

import java.util.concurrent.ExecutorService;

import base.lib.core.util.log.Logger;

public class GameInfoTransmitter implements TransmitService {
    /**
     * 日志打印TAG
     */
    static final String TAG = "com.valtavo.msdk.d.d.a.a.a.b";
    /**
     * 任务是否可用，默认不可用
     */
    static volatile boolean running = false;

    @Override
    public void setEnabled(boolean enabled) {
        // running is static, so this switches the loop of every TransmitRunnable, whichever
        // instance started it.
        running = enabled;
    }

    @Override
    public void start(ExecutorService pool) {
        if (null == SdkSettings.getConfig()) {
            // 打印错误信息
            Logger.error(AppUtils.TAG, "onFGSWGameInfo config is null");
            return;
        }
        if (TextUtils.isEmpty(SdkSettings.getConfig().getFg_transmit_url())) {
            // 打印错误信息
            Logger.error(AppUtils.TAG, "onFGSWGameInfo url is null");
            return;
        }
        pool.execute(new TransmitRunnable(this));
    }
}
