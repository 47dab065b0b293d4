/*
 * Callback for a countdown: it reports the remaining value each second and then the final timeout.
 */
package com.valtavo.msdk.close.callback;

public interface CloseTimerCallback {

    /**
     * 时间到了
     */
    void onTimeout();

    /**
     * 本次倒计时
     */
    void onTick(int num);

}
