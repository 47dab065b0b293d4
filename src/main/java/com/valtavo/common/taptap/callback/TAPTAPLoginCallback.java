package com.valtavo.common.taptap.callback;

import java.util.HashMap;

/**
 * TapTap登录回调
 *
 */
public interface TAPTAPLoginCallback {

    /**
     * result carries third_openid, third_type, third_ext and, when known, third_email.
     */
    void onSuccess(HashMap<String, String> result);

    void onLoginError(String error);

    /**
     * The TapTap side switched or lost its account.
     */
    void onSwitchAccount();
}
