// Stand-in for the Pangle (ByteDance) ad SDK class com.bytedance.sdk.openadsdk.TTAdConstant.
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in: the SDK constants the project uses.
 */
public class TTAdConstant {

    /**
     * Scene a rewarded ad is shown in.
     */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
