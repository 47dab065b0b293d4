/*
 * Launches a HeartbeatTask unless the app config disables heartbeats, no access token is present,
 * or the config is missing. In each of those cases it logs and returns without starting. The
 * task's loop polls the running flag, set through setRunning, so clearing it stops heartbeats
 * after the current request and sleep.
 */
package com.valtavo.msdk.heartbeat.impl;

import android.text.TextUtils;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.heartbeat.api.HeartbeatScheduler;
import com.valtavo.msdk.heartbeat.callback.StringArrayCallback;

import java.util.concurrent.ExecutorService;

import base.lib.core.util.log.Logger;

public class HeartbeatManager implements HeartbeatScheduler {

    static final String TAG = "com.valtavo.msdk.d.d.c.a.a.b";
    public volatile boolean running = true;

    @Override
    public void setRunning(boolean run) {
        running = run;
    }

    @Override
    public void startHeartbeat(ExecutorService executor, StringArrayCallback callback) {
        if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isCloseHeartbeat()) {
            Logger.error(AppUtils.TAG, "onRunSDKHeartBeat is close");
            return;
        }
        if(TextUtils.isEmpty(SdkSettings.getAccessToken())){
            Logger.error(AppUtils.TAG,"onRunSDKHeartBeat no login success");
            return;
        }
        if (SdkSettings.getConfig() == null) {
            Logger.error(AppUtils.TAG, "onRunSDKHeartBeat config is null");
            return;
        }

        executor.execute(new HeartbeatTask(this,callback));
    }
}
