/*
 * Worker loop that counts down to the configured close time, but only while a login token exists.
 * While its manager's running flag stays set, it compares the seconds elapsed since the start time
 * with the close time. When that time is reached it fires the timeout and a zero tick and stops
 * the cache listener task. Otherwise it reports the static remaining-seconds counter, which
 * CloseTimerManager.start seeded, and then decrements it. Each pass that had a config ends with a
 * one-second sleep.
 */
package com.valtavo.msdk.close.timer;

import android.text.TextUtils;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.close.callback.CloseTimerCallback;
import com.valtavo.msdk.task.TaskManager;

class CloseCountdownTask implements Runnable {

    final CloseTimerCallback callback;
    final long startTime;
    final CloseTimerManager manager;

    CloseCountdownTask(CloseTimerManager manager, long startTime, CloseTimerCallback callback) {
        this.manager = manager;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void run() {
        while (manager.running){
            if(TextUtils.isEmpty(SdkSettings.getAccessToken())){
                continue;
            }
            if(SdkSettings.getConfig()!=null && SdkSettings.getConfig().getGame_outer_config()!=null){
                try {
                    long nowTime = System.currentTimeMillis() / 1000L;
                    // Example: start 1000 and close time 300 means that at now 1300 the difference
                    // is 300, so the timeout branch runs.
                    if (nowTime - startTime >= SdkSettings.getConfig().getGame_outer_config().getClose_time()) {
                        callback.onTimeout();
                        // The zero tick follows the timeout, so tick listeners end on 0 rather
                        // than the last counted value.
                        callback.onTick(0);
                        TaskManager.getInstance().stopCacheListenerTask();
                    } else {
                        // The value is reported before it is decremented, so close time 300 yields
                        // ticks 300, 299, 298 and so on, one per second.
                        callback.onTick(CloseTimerManager.remainingSeconds);
                        CloseTimerManager.remainingSeconds--;
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag before returning ends the task when its thread
                    // is interrupted during the sleep.
                    Thread.currentThread().interrupt();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
