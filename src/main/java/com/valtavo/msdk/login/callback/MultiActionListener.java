package com.valtavo.msdk.login.callback;

import android.view.View;

/**
 * Callback with six methods: open, select with a view, openid, token and flag, text change, pair
 * result, close and cancel.
 */
public interface MultiActionListener {
    void onOpen();
    void onSelect(View view, String openid, String shareToken, boolean extra);
    void onTextChange(String text);
    void onPairResult(String openid, String shareToken);
    void onClose();
    void onCancel();
}
