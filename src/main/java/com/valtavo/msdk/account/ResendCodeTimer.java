/*
 * Countdown behind VerifyCodeHelper's resend button. Each tick saves the remaining time in the
 * static countdownMillis and shows the whole seconds left; for example, 42500 ms gives "42秒后重发".
 * When it finishes, it restores the button, which also resets that time.
 */
package com.valtavo.msdk.account;

import android.os.CountDownTimer;

class ResendCodeTimer extends CountDownTimer {
    final VerifyCodeHelper owner;

    ResendCodeTimer(VerifyCodeHelper helper, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = helper;
    }

    @Override
    public void onFinish() {
        this.owner.restoreSendButton();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        VerifyCodeHelper.countdownMillis = millisUntilFinished;
        long seconds = millisUntilFinished / 1000;
        String btnText = seconds + "秒后重发";
        if (this.owner.sendCodeView != null) {
            this.owner.sendCodeView.setText(btnText);
        }
    }
}
