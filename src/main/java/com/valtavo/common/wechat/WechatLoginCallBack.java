/*
 * Receives the result of a WeChat login: a response map on success or a message on failure.
 */
package com.valtavo.common.wechat;

import java.util.HashMap;

/**
 * 微信登录回调
 *
 */
public interface WechatLoginCallBack {
    void onSuccess(HashMap response);

    void onFailed(String msg);
}
