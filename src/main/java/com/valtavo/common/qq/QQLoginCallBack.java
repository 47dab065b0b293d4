/*
 * QQ login reports here: tokens on success, or a code with details on failure.
 */
package com.valtavo.common.qq;

/**
 * QQ登录回调
 *
 */
public interface QQLoginCallBack {

    void loginSuccess(String openId, String accessToken, String expires);

    void loginFailure(int errorCode, String msg, String detail);
}
