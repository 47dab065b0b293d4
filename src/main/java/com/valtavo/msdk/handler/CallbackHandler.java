/*
 * Turns Messages posted to this Handler into calls on one HandlerCallback, chosen by the message's
 * what code. Callers post a code, and the switch routes it to the matching listener method on the
 * handler's Looper thread. Some codes forward message.obj unchanged; others read SdkSettings at
 * handling time and pass what they find. Codes with no case are dropped, and every message is
 * ignored while the listener is null.
 */
package com.valtavo.msdk.handler;

import android.os.Handler;
import android.os.Message;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.HandlerCallback;

public class CallbackHandler extends Handler {
    /**
     * The field is static, so the listener given to the most recently constructed handler is the
     * one every CallbackHandler instance dispatches to.
     */
    public static HandlerCallback listener;

    /**
     * The no-argument Handler constructor binds this handler to the constructing thread's Looper,
     * so that thread must have one.
     */
    public CallbackHandler(HandlerCallback handlerCallback) {
        this.listener = handlerCallback;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);

        if (listener != null) {
            int id = message.what;
            switch (id) {
                case 2000:
                    listener.onNextInit();
                    break;
                // Codes 4001 to 4003 share onCheckUpdate and differ only in the status string
                // passed with message.obj.
                case 4001:
                    listener.onCheckUpdate("check_update_success", message.obj);
                    break;
                case 4002:
                    listener.onCheckUpdate("check_update_failure", message.obj);
                    break;
                case 4003:
                    listener.onCheckUpdate("check_update_normal", message.obj);
                    break;
                case 4004:
                    listener.onExit();
                    break;
                case 4005:
                    // This reports whether a config is present when the message is handled,
                    // not when it was sent.
                    listener.onConfigRequest(SdkSettings.getConfig() != null);
                    break;
                case 4006:
                    // Codes 4006 and 4007 share onPolicyAgreed, passing true and false
                    // respectively.
                    listener.onPolicyAgreed(true);
                    break;
                case 4007:
                    listener.onPolicyAgreed(false);
                    break;
                case 4008:
                    listener.onExitGame();
                    break;
                case 4009:
                    listener.onAntiAddiction();
                    break;
                // Like 4005, this reports whether a policy model exists when the message is
                // handled.
                case 4011:
                    listener.onCheckPolicy(SdkSettings.getPolicyModel() != null);
                    break;
                case 4066:
                    listener.onLoginSuccess();
                    break;
                case 4077:
                    listener.onShowVipCertification();
                    break;
                case 4088:
                    listener.onLogin();
                    break;
                case 4090:
                    listener.onAutoBackgroundLogin();
                    break;
                case 4091:
                    // The recommendation is read from SdkSettings at dispatch time, not carried in
                    // the message.
                    listener.onGameRecommend(SdkSettings.getGameRecommend());
                    break;
                case 4092:
                    listener.onGetDeviceId();
                    break;
                case 4100:
                    listener.onThirdPartyLogin(message.obj);
                    break;
                case 4200:
                    listener.onChooseMDSDK();
                    break;
                default:
                    break;
            }
        }
    }
}
