// Stand-in for the ByteDance AppLog (Rangers) SDK class com.bytedance.applog.InitConfig.
package com.bytedance.applog;

/**
 * Stand-in: holds the AppLog start options (aid, channel and the switches the project sets).
 */
public class InitConfig {
    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean imeiEnable;
    private ILogger logger;
    private boolean enablePlay;
    private boolean autoTrackEnabled;
    private boolean logEnable;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setImeiEnable(boolean imeiEnable) {
        this.imeiEnable = imeiEnable;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    ILogger getLogger() {
        return logger;
    }

    @Override
    public String toString() {
        return "InitConfig{aid=" + aid + ", channel=" + channel + ", uriConfig=" + uriConfig + ", imeiEnable=" + imeiEnable
                + ", enablePlay=" + enablePlay + ", autoTrackEnabled=" + autoTrackEnabled + ", logEnable=" + logEnable + "}";
    }
}
