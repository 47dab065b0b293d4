/*
 * Callback with a single onCancel method that takes no arguments.
 */
package com.valtavo.msdk.login.callback;

public interface CancelListener {
    void onCancel();
}
