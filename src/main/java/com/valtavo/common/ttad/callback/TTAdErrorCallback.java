/*
 * Receives the numeric code and message text of a failed ad load or display.
 */
package com.valtavo.common.ttad.callback;

/**
 * 广告加载/展示失败回调
 *
 */
public interface TTAdErrorCallback {

    void onError(int code, String message);
}
