/*
 * Callback with a single onClose method that takes no arguments.
 */
package com.valtavo.msdk.login.callback;

public interface CloseListener {
    void onClose();
}
