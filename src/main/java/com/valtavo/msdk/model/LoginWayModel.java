/*
 * Serializable set of three login-way flags. Each flag is false until set and is returned as
 * stored, and toString prints all three as name=value pairs.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 登录方式显示配置
 */
public class LoginWayModel extends BaseModel implements Serializable {

    private boolean wechat;

    private boolean qq;

    private boolean taptap;

    public boolean isQq() {
        return qq;
    }

    public boolean isTaptap() {
        return taptap;
    }

    public boolean isWechat() {
        return wechat;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public void setTaptap(boolean taptap) {
        this.taptap = taptap;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    @Override
    public String toString() {
        return "LoginWayModel{" + ", wechat=" + wechat + ", qq=" + qq + ", taptap=" + taptap + '}';
    }
}
