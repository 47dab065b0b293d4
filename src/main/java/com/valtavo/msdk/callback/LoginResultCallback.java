/*
 * Login outcome: username and token on success, a message on failure.
 */
package com.valtavo.msdk.callback;

public interface LoginResultCallback {
    void onSuccess(String username, String userToken);

    void onFailed(String msg);
}
