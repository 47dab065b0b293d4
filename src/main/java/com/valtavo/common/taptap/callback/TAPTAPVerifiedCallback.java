/*
 * Its one method has no arguments, so no verification details are passed.
 */
package com.valtavo.common.taptap.callback;

/**
 * TapTap实名认证通过回调
 *
 */
public interface TAPTAPVerifiedCallback {

    void onVerifiedSuccess();
}
