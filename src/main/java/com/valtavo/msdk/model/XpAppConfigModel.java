/*
 * Holds app-level switches: an SDK_UI int, two flags that restrict which login form is shown, an
 * auto background login flag, tap-related flags with a client id and token, a heartbeat flag, a
 * push flag and a third-party login flag. It is a Serializable bean with one getter and one setter
 * per field, plus a toString. Only SDK_UI has an explicit default, 1; every boolean starts false
 * and both strings start null.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

public class XpAppConfigModel implements Serializable {
    /**
     * Starts at 1 rather than 0, so a config that never calls setSDK_UI still reports 1.
     */
    private int SDK_UI = 1;
    /**
     * The two only-show flags are independent booleans, and nothing here stops both from being
     * true at once.
     */
    private boolean onlyShowPhoneLogin;
    private boolean onlyShowAccountLogin;
    private boolean autoBackgroundLogin; // Khởi động nhanh tự động đăng nhập
    // TapTap
    private boolean isUseTapTap;
    private boolean useTapVerified;
    /**
     * tapClientId and tapClientToken are only stored and returned; no check ties them to
     * isUseTapTap or useTapVerified.
     */
    private String tapClientId;
    private String tapClientToken;
    /**
     * Defaults to false, so the heartbeat reads as not closed unless setCloseHeartbeat is called.
     */
    private boolean closeHeartbeat;
    private boolean isUseJPush;
    private boolean isUseThirdLogin; // sử dụng đăng nhập bên thứ ba

    public int getSDK_UI() {
        return SDK_UI;
    }

    public String getTapClientId() {
        return tapClientId;
    }

    public String getTapClientToken() {
        return tapClientToken;
    }

    public boolean isAutoBackgroundLogin() {
        return autoBackgroundLogin;
    }

    public boolean isCloseHeartbeat() {
        return closeHeartbeat;
    }

    public boolean isOnlyShowAccountLogin() {
        return onlyShowAccountLogin;
    }

    public boolean isOnlyShowPhoneLogin() {
        return onlyShowPhoneLogin;
    }

    public boolean isUseJPush() {
        return isUseJPush;
    }

    public boolean isUseTapTap() {
        return isUseTapTap;
    }

    public boolean isUseTapVerified() {
        return useTapVerified;
    }

    public boolean isUseThirdLogin() {
        return isUseThirdLogin;
    }

    public void setAutoBackgroundLogin(boolean autoBackgroundLogin) {
        this.autoBackgroundLogin = autoBackgroundLogin;
    }

    public void setCloseHeartbeat(boolean closeHeartbeat) {
        this.closeHeartbeat = closeHeartbeat;
    }

    public void setOnlyShowAccountLogin(boolean onlyShowAccountLogin) {
        this.onlyShowAccountLogin = onlyShowAccountLogin;
    }

    public void setOnlyShowPhoneLogin(boolean onlyShowPhoneLogin) {
        this.onlyShowPhoneLogin = onlyShowPhoneLogin;
    }

    public void setSDK_UI(int SDK_UI) {
        this.SDK_UI = SDK_UI;
    }

    public void setTapClientId(String tapClientId) {
        this.tapClientId = tapClientId;
    }

    public void setTapClientToken(String tapClientToken) {
        this.tapClientToken = tapClientToken;
    }

    /**
     * Fields named with an is prefix, such as isUseJPush, have setters without it, so setUseJPush
     * writes isUseJPush.
     */
    public void setUseJPush(boolean useJPush) {
        isUseJPush = useJPush;
    }

    public void setUseTapTap(boolean useTapTap) {
        isUseTapTap = useTapTap;
    }

    public void setUseTapVerified(boolean useTapVerified) {
        this.useTapVerified = useTapVerified;
    }

    public void setUseThirdLogin(boolean useThirdLogin) {
        isUseThirdLogin = useThirdLogin;
    }

    @Override
    public String toString() {
        return "XpAppConfigModel{" +
                "SDK_UI=" + SDK_UI +
                ", onlyShowPhoneLogin=" + onlyShowPhoneLogin +
                ", onlyShowAccountLogin=" + onlyShowAccountLogin +
                ", autoBackgroundLogin=" + autoBackgroundLogin +
                ", isUseTapTap=" + isUseTapTap +
                ", useTapVerified=" + useTapVerified +
                ", tapClientId='" + tapClientId + '\'' +
                ", tapClientToken='" + tapClientToken + '\'' +
                ", closeHeartbeat=" + closeHeartbeat +
                ", isUseJPush=" + isUseJPush +
                ", isUseThirdLogin=" + isUseThirdLogin +
                '}';
    }
}
