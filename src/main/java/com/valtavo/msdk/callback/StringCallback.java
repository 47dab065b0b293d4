/*
 * Single-method listener that receives one string result, the same shape as ResultCallback.
 */
package com.valtavo.msdk.callback;

public interface StringCallback {
    void onResult(String result);
}
