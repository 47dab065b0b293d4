/*
 * Countdown callback for BrowserActivity; each callback is posted through runOnUiThread so the
 * text update and the dialog run on the UI thread, whatever thread the timer uses.
 */
package com.valtavo.msdk.ui;

import com.valtavo.msdk.close.callback.CloseTimerCallback;

class BrowserListener implements CloseTimerCallback {

    final BrowserActivity activity;

    BrowserListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick(int i) {
        activity.runOnUiThread(new CountdownTextUpdater(this, i));
    }

    @Override
    public void onTimeout() {
        activity.runOnUiThread(new ConfirmRunnable(this));
    }
}
