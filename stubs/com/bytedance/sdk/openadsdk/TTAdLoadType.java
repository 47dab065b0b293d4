// Stand-in for the Pangle (ByteDance) ad SDK enum com.bytedance.sdk.openadsdk.TTAdLoadType.
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in: whether a request is for showing now (LOAD) or for later (PRELOAD).
 */
public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
