/*
 * The game implements this to receive the outcome of the SDK choice check.
 */
package com.valtavo.common.md.callback;

/**
 * 检测SDK方式回调：onMDMDSdk 给出检测结果，onRestartApp 在保存账号后请游戏重启
 *
 */
public interface XiPuChooseSDKCallback {

    void onMDMDSdk(boolean ret);

    void onRestartApp();
}
