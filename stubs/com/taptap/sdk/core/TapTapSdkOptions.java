// Stand-in for the TapTap SDK class com.taptap.sdk.core.TapTapSdkOptions.
package com.taptap.sdk.core;

/**
 * Stand-in: the TapTap start options (client id, client token, region, log switch).
 */
public class TapTapSdkOptions {
    final String clientId;
    final String clientToken;
    final int region;
    boolean enableLog;

    public TapTapSdkOptions(String clientId, String clientToken, int region) {
        this.clientId = clientId;
        this.clientToken = clientToken;
        this.region = region;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    @Override
    public String toString() {
        return "TapTapSdkOptions{clientId=" + clientId + ", region=" + region + ", enableLog=" + enableLog + "}";
    }
}
