package com.valtavo.msdk.callback;

/**
 * Tells the game that the user agreed to the privacy policy.
 */
public interface XiPuPrivacyCallback {
    void onAgreePrivacy();
}
