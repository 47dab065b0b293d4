// Stand-in for the Pangle (ByteDance) GroMore class com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig.
package com.bytedance.sdk.openadsdk.mediation.init;

/**
 * Stand-in: the mediation privacy switches; each answers with the SDK's default unless the app
 * overrides it.
 */
public abstract class MediationPrivacyConfig {

    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
