/*
 * Login callback with a view-based login, a result carrying openid and share token, and a cancel.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface LoginListener {
    void onLogin(View view, String openid, String shareToken);
    void onLoginResult(String openid, String shareToken);
    void onCancel();
}
