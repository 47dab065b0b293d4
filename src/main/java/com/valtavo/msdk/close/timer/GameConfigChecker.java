/*
 * Checks the login token and the game outer config, and logs and returns if either is missing.
 * Otherwise it launches a GameConfigIntervalTask on the executor with the current second as its
 * start. The task's loop polls the enabled flag, which setEnabled toggles, so clearing the flag
 * ends the task after its current pass.
 */
package com.valtavo.msdk.close.timer;

import android.text.TextUtils;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.task.listener.ListenerService;
import com.valtavo.msdk.close.callback.GameConfigCallback;

import java.util.concurrent.ExecutorService;

import base.lib.core.util.log.Logger;

public class GameConfigChecker implements ListenerService {

    private static final String TAG = "com.valtavo.msdk.d.d.b.a.a.d";
    public volatile boolean enabled = true;

    @Override
    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    public void start(ExecutorService executor, GameConfigCallback callback) {
        if (TextUtils.isEmpty(SdkSettings.getAccessToken())) {
            Logger.error(TAG,"onGameCheckConfig no login");
            return;
        }
        if (SdkSettings.getConfig() == null || SdkSettings.getConfig().getGame_outer_config()==null) {
            Logger.error(TAG,"onGameCheckConfig config is null");
            return;
        }
        long startTime = System.currentTimeMillis() / 1000L;
        executor.execute(new GameConfigIntervalTask(this,startTime,callback));
    }
}
