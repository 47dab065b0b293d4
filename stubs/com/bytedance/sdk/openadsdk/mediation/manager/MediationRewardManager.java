// Stand-in for the Pangle (ByteDance) GroMore class com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Stand-in: the mediation side of a loaded rewarded ad; it holds nothing, so destroy has nothing to release.
 */
public class MediationRewardManager {
    public void destroy() {
    }
}
