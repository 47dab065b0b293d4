/*
 * Single-method listener fired when the user switches account.
 */
package com.valtavo.msdk.callback;

public interface SwitchAccountCallback {
    /**
     * 切换账户回调
     */
    void onSwitchAccount();
}
