/*
 * Single-method listener that receives one string result from its caller.
 */
package com.valtavo.msdk.callback;

public interface ResultCallback {
    void onResult(String result);
}
