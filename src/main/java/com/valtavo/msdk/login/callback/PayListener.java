/*
 * Payment callback carrying a view, openid, token and extra string, plus error and cancel.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface PayListener {
    void onPay(View view, String openid, String shareToken, String extra);
    void onError(String message);
    void onCancel();
}
