package com.valtavo.msdk.callback;

import java.util.HashMap;

/**
 * The game's callback for account and pay results.
 */
public interface XiPuSDKCallback {
    void changeAccount();

    void exit();

    /** Keys: sign, openid, timestamp, and lbf_acc when the account has one. */
    void loginSuccess(HashMap<String, Object> result);

    void payFailure(String reason);

    void paySuccess();
}
