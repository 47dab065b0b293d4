/*
 * Popup callback with six methods: show, action with view, openid and token, hide, reset, retry
 * and cancel.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface PopupListener {
    void onShow();
    void onAction(View view, String openid, String shareToken);
    void onHide();
    void onReset();
    void onRetry();
    void onCancel();
}
