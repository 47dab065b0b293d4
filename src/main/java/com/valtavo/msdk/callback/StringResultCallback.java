/*
 * Another one-string result listener, with the same method as StringCallback.
 */
package com.valtavo.msdk.callback;

public interface StringResultCallback {
    void onResult(String result);
}
