/*
 * Two-way outcome listener with no payload for success or failure.
 */
package com.valtavo.msdk.callback;

public interface SuccessFailureCallback {
    void onSuccess();

    void onFailure();
}
