/*
 * Callback told each second whether elapsed time is inside the configured window or past it.
 */
package com.valtavo.msdk.close.callback;

public interface GameConfigCallback {

    /**
     * 在窗口期内
     */
    void onInWindow();

    /**
     * 已超出窗口期
     */
    void onExpired();

}
