/*
 * Keeps one shared countdown for a dialog. scheduleCountDown cancels any earlier timer and builds
 * a DialogCountDownTimer for the dialog, but does not start it. startTimer then runs it, so the
 * two calls must come in that order. The timer and the tick label are static, so every caller
 * shares them.
 */
package com.valtavo.msdk.account;

import android.os.CountDownTimer;

import com.valtavo.msdk.dialog.DialogHost;

/**
 * @file 倒计时管理
 */
public class CountDownManager {
    private static volatile CountDownManager instance;
    /**
     * Static, so only one countdown exists at a time; startTimer does nothing until
     * scheduleCountDown has set it.
     */
    private static CountDownTimer timer;
    static String tickText;

    public static CountDownManager getInstance() {
        if (null == instance) {
            synchronized (CountDownManager.class) {
                if (null == instance) {
                    instance = new CountDownManager();
                }
            }
        }
        return instance;
    }

    public void startTimer() {
        if (timer == null) return;
        timer.start();
    }

    /**
     * @param mode 1: confirm controls stay disabled until the countdown ends; 2: app restarts when it ends
     */
    public void scheduleCountDown(DialogHost dialog, long duration, int mode) {
        if (mode == 1) {
            dialog.getConfirmText().setEnabled(false);
            dialog.getConfirmBg().setEnabled(false);
            dialog.getConfirmClickView().setEnabled(false);
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new DialogCountDownTimer(this, duration, 1000, mode, dialog);
    }

}
