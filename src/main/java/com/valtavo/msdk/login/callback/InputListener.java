/*
 * Callback with a start signal, an input carrying a view, openid and share token, and a text
 * message.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface InputListener {
    void onStart();
    void onInput(View view, String openid, String shareToken);
    void onMessage(String message);
}
