/*
 * Once per second, measures the elapsed seconds from the start against the configured interval and
 * duration. Once the interval has passed it reports either inside-window or expired; before that
 * it reports nothing. The config is re-read on each pass.
 */
package com.valtavo.msdk.close.timer;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.close.callback.GameConfigCallback;
import com.valtavo.msdk.model.GameConfigModel;

class GameConfigIntervalTask implements Runnable {

    final GameConfigCallback callback;
    final long startTime;
    final GameConfigChecker owner;

    GameConfigIntervalTask(GameConfigChecker owner, long startTime, GameConfigCallback callback) {
        this.owner = owner;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public void run() {
        while (owner.enabled){
            try {
                long nowTime = System.currentTimeMillis() / 1000L;
                GameConfigModel gameOuterConfig = SdkSettings.getConfig().getGame_outer_config();
                if (nowTime - startTime >= gameOuterConfig.getInterval()) {
                    // Example: interval 60 and duration 30 give no call before 60. At elapsed 75
                    // the excess is 15, which is in the window; at 91 the excess is 31, which is
                    // expired.
                    if(nowTime - startTime -gameOuterConfig.getInterval() > gameOuterConfig.getDuration()){
                        callback.onExpired();
                    }else{
                        callback.onInWindow();
                    }
                }
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
