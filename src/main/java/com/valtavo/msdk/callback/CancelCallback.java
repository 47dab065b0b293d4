/*
 * Single-method listener the SDK calls when an operation is cancelled.
 */
package com.valtavo.msdk.callback;

public interface CancelCallback {
    void onCancel();
}
