// Stand-in for the (obfuscated) UC/gism attribution SDK class com.gism.sdk.a_2 (start config).
package com.gism.sdk;

import android.app.Application;

/**
 * Stand-in: the gism start config (app id, app name, channel), made with {@link a_3}.
 */
public class a_2 {
    final Application application;
    final String appId;
    final String appName;
    final String channel;

    private a_2(a_3 builder) {
        this.application = builder.application;
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.channel = builder.channel;
    }

    public static a_3 a(Application application) {
        return new a_3(application);
    }

    @Override
    public String toString() {
        return "config{appId=" + appId + ", appName=" + appName + ", channel=" + channel + "}";
    }

    /**
     * Builder: b = app id, c = app name, a(String) = channel, a() = build.
     */
    public static class a_3 {
        private final Application application;
        private String appId;
        private String appName;
        private String channel;

        a_3(Application application) {
            this.application = application;
        }

        public a_3 b(String appId) {
            this.appId = appId;
            return this;
        }

        public a_3 c(String appName) {
            this.appName = appName;
            return this;
        }

        public a_3 a(String channel) {
            this.channel = channel;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
