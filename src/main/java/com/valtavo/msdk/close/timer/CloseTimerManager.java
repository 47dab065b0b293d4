/*
 * Each start call launches a CloseCountdownTask after taking the current second as its start and
 * seeding the static countdown counter from the configured close time. setEnabled flips the flag
 * that the task's loop polls.
 */
package com.valtavo.msdk.close.timer;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.task.listener.CacheListenerService;
import com.valtavo.msdk.close.callback.CloseTimerCallback;

import java.util.concurrent.ExecutorService;

public class CloseTimerManager implements CacheListenerService{

    public volatile boolean running = true;
    /**
     * Static, so every task shares it; the countdown decrements it once per second.
     */
    static int remainingSeconds;

    @Override
    public void setEnabled(boolean enable) {
        running = enable;
    }

    @Override
    public void start(ExecutorService executor, CloseTimerCallback callback) {
        final long startTime = System.currentTimeMillis() / 1000L;
        // Config and its game outer config must be non-null before start is called, because they
        // are read here without a check.
        remainingSeconds = SdkSettings.getConfig().getGame_outer_config().getClose_time();
        executor.execute(new CloseCountdownTask(this,startTime,callback));
    }

}
