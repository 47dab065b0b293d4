/*
 * Countdown callback started by NavigateDialog when it shows a close button; each tick posts a
 * text update and the timeout posts the exit dialog, both through the UI thread of
 * AppUtils.currentActivity, which therefore must not be null.
 */
package com.valtavo.msdk.ui;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.close.callback.CloseTimerCallback;

class NavigateCountdownListener implements CloseTimerCallback {

    final NavigateDialog dialog;

    NavigateCountdownListener(NavigateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTick(int seconds) {
        AppUtils.currentActivity.runOnUiThread(new NavigateCountdownTextUpdater(this, seconds));
    }

    @Override
    public void onTimeout() {
        AppUtils.currentActivity.runOnUiThread(new ExitDialogRunnable(this));
    }
}
