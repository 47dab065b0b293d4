// Stand-in for the Pangle (ByteDance) GroMore class com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in: the mediation side of a loaded rewarded ad; destroy only marks it released.
 */
public class MediationRewardManager {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
