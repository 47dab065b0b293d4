/*
 * Callback for an openid and share token change and for a boolean toggle.
 */
package com.valtavo.msdk.login.callback;

public interface StateListener {
    void onStateChange(String openid, String shareToken);
    void onToggle(boolean enabled);
}
