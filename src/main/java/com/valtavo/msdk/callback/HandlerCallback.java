package com.valtavo.msdk.callback;

import com.valtavo.msdk.model.GameRecommendModel;

/**
 * Receiver of the SDK's handler messages: CallbackHandler turns each message code into one of
 * these calls (code in brackets).
 */
public interface HandlerCallback {
    /** (2000) privacy agreed: continue init. */
    void onNextInit();

    /** (4001/4002/4003) upgrade check result: check_update_success/failure/normal, obj the UpgradeModel. */
    void onCheckUpdate(String status, Object obj);

    /** (4004) exit confirmed. */
    void onExit();

    /** (4005) config request finished; true when a config is present. */
    void onConfigRequest(boolean success);

    /** (4006/4007) true on resume and role login, false on stop. */
    void onPolicyAgreed(boolean agreed);

    /** (4008) anti-addiction forces the game to quit. */
    void onExitGame();

    /** (4009) anti-addiction notice from the heartbeat. */
    void onAntiAddiction();

    /** (4011) privacy policy request finished; true when a policy model is present. */
    void onCheckPolicy(boolean success);

    /** (4066) login succeeded. */
    void onLoginSuccess();

    /** (4077) show the VIP certification popups. */
    void onShowVipCertification();

    /** (4088) login requested. */
    void onLogin();

    /** (4090) background login (again). */
    void onAutoBackgroundLogin();

    /** (4091) game recommendation to pop up. */
    void onGameRecommend(GameRecommendModel model);

    /** (4092) device id asked for. */
    void onGetDeviceId();

    /** (4100) third-party login result, obj the login params map. */
    void onThirdPartyLogin(Object data);

    /** (4200) choose-MD-SDK check (again). */
    void onChooseMDSDK();
}
