/*
 * Updates a dialog's confirm label once per second and acts when the countdown ends. In mode 1 the
 * end resets the label and re-enables the confirm controls. In mode 2 the end dismisses the dialog
 * and asks the host callback to restart the app.
 */
package com.valtavo.msdk.account;

import android.os.CountDownTimer;

import com.valtavo.msdk.dialog.DialogHost;

class DialogCountDownTimer extends CountDownTimer {
    final CountDownManager manager;
    final int timerMode;
    final DialogHost dialog;

    DialogCountDownTimer(CountDownManager countDownManager, long millisInFuture, long countDownInterval, int mode, DialogHost dialogHost) {
        super(millisInFuture, countDownInterval);
        this.manager = countDownManager;
        this.timerMode = mode;
        this.dialog = dialogHost;
    }

    @Override
    public void onFinish() {
        int i = this.timerMode;
        if (i != 1) {
            // When no choose-SDK callback is set, mode 2 does nothing at the end and the dialog
            // stays open.
            if (i == 2 && SdkSettings.getChooseSdkCallback() != null) {
                this.dialog.dismiss();
                SdkSettings.getChooseSdkCallback().onRestartApp();
            }
        } else {
            this.dialog.getConfirmText().setText("确定");
            this.dialog.getConfirmText().setEnabled(true);
            this.dialog.getConfirmBg().setEnabled(true);
            this.dialog.getConfirmClickView().setEnabled(true);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left are truncated and then shown plus one. With a 5000 ms duration the
        // first tick arrives just under 5000 ms, which gives 4 and a label count of 5.
        millisUntilFinished /= 1000L;
        int i = this.timerMode;
        if (i != 1) {
            if (i == 2)
                CountDownManager.tickText = "重启(" + (millisUntilFinished + 1L) + "s)";
        } else {
            CountDownManager.tickText = "确定(" + (millisUntilFinished + 1L) + "s)";
        }
        DialogHost dialogHost = this.dialog;
        if (dialogHost != null && dialogHost.getConfirmText() != null)
            this.dialog.getConfirmText().setText(CountDownManager.tickText);
    }//onTick
}
