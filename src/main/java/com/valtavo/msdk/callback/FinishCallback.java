/*
 * Single-method listener notified when a process finishes, with no data.
 */
package com.valtavo.msdk.callback;

public interface FinishCallback {
    void onFinish();
}
