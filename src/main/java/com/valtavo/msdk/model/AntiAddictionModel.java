/*
 * Immutable heartbeat result fixed by one constructor call. Only alert_text goes through retString
 * and reads "" when null. hour has no getter and shows only in toString.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 防沉迷实体，由心跳(heartbeat_url)返回：提示文字、是否强制退出(is_quit 非0即退出)和时长。
 */
public class AntiAddictionModel extends BaseModel implements Serializable {

    private final String alert_text;

    private final int is_quit;

    private final String hour;

    public AntiAddictionModel(String alert_text, int is_quit, String hour) {
        this.alert_text = alert_text;
        this.is_quit = is_quit;
        this.hour = hour;
    }

    public String getAlert_text() {
        return retString(alert_text);
    }

    /**
     * Returned as given; an int cannot be null, so there is no fallback here, and 0 is the only
     * value that does not mean quit.
     */
    public int getIs_quit() {
        return is_quit;
    }

    @Override
    public String toString() {
        return "AntiAddictionModel{alert_text='" + alert_text + '\'' + ", is_quit=" + is_quit + ", hour='" + hour + '\'' + '}';
    }
}
