/*
 * Singleton that runs the resend countdown on a verification-code screen and formats a last-login
 * time. bind attaches the views and builds a fresh ResendCodeTimer from the static
 * countdownMillis, which the timer updates each tick. Rebinding in the middle of a countdown
 * therefore continues from the remaining time, but only once startCountdown is called.
 * startCountdown and cancelCountdown do nothing before the first bind.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

public class VerifyCodeHelper {

    private static volatile VerifyCodeHelper instance;
    /**
     * Static, so only one countdown exists across binds; bind cancels the previous timer before
     * replacing it.
     */
    private static CountDownTimer timer;
    static long countdownMillis = 60000L;

    TextView sendCodeView;
    private Activity activity;
    private EditText phoneEdit;
    private EditText codeEdit;
    private long elapsedDays;
    private long elapsedHours;
    private long elapsedMinutes;

    public static VerifyCodeHelper getInstance() {
        if (null == instance) {
            synchronized (VerifyCodeHelper.class) {
                if (null == instance) {
                    instance = new VerifyCodeHelper();
                }
            }
        }
        return instance;
    }

    public void bind(Activity activity, TextView sendCodeView, EditText phoneEdit, EditText codeEdit) {
        this.activity = activity;
        this.sendCodeView = sendCodeView;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        if (timer != null) {
            timer.cancel();
        }
        timer = new ResendCodeTimer(this, countdownMillis, 1000L);
    }

    /**
     * Disables the button and moves focus from the phone field to the code field before starting.
     * Only restoreSendButton re-enables the button, called from onFinish or cancelCountdown.
     */
    public void startCountdown() {
        if (timer == null) return;
        if (sendCodeView != null) {
            sendCodeView.setEnabled(false);
        }
        if (phoneEdit != null) {
            phoneEdit.clearFocus();
        }
        if (codeEdit != null) {
            codeEdit.requestFocus();
        }
        timer.start();
    }

    public void cancelCountdown() {
        if (timer == null) return;
        timer.cancel();
        restoreSendButton();
    }

    /**
     * Looks up the xp_send_verify_code string resource by name. activity must be set whenever
     * sendCodeView is, and bind sets both together. Resetting countdownMillis makes the next bind
     * start a full 60 s again.
     */
    public void restoreSendButton() {
        if (sendCodeView != null) {
            sendCodeView.setEnabled(true);
            String sendCodeResStr = activity.getString(AppUtils.getResourceId(activity, "string", "xp_send_verify_code"));
            sendCodeView.setText(sendCodeResStr);
        }
        countdownMillis = 60000L;
    }

    /**
     * lastLoginTime is epoch seconds as a decimal string, and a non-numeric value throws
     * NumberFormatException. The largest non-zero unit wins. For example, 90 minutes ago gives 0
     * days and 1 hour, so the result is "上次登录 1小时前". 30 seconds ago gives 0 minutes, which is
     * raised to 1, so it shows "1分钟前". A time in the future also shows 1 minute.
     */
    public String formatLastLoginTime(String lastLoginTime) {
        if (TextUtils.isEmpty(lastLoginTime)) {
            return "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        long lastTimeMillis = Long.parseLong(lastLoginTime) * 1000L;
        long diffMillis = currentTimeMillis - lastTimeMillis;
        elapsedDays = diffMillis / (24L * 60 * 60 * 1000);
        elapsedHours = diffMillis / (60 * 60 * 1000);
        elapsedMinutes = diffMillis / (60 * 1000);
        String timeExpr = "";
        if (elapsedDays > 0) {
            timeExpr = elapsedDays + "天前";
        } else if (elapsedHours > 0) {
            timeExpr = elapsedHours + "小时前";
        } else {
            if (elapsedMinutes < 1) {
                elapsedMinutes = 1L;
            }
            timeExpr = elapsedMinutes + "分钟前";
        }
        return "上次登录 " + timeExpr;
    }
}
