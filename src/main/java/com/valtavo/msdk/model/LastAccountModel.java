/*
 * Serializable record of the last login's openID and account type, where "xipu" is the fallback
 * type.
 */
package com.valtavo.msdk.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 最后一次登录的账号
 */
public class LastAccountModel implements Serializable {

    private String openID;

    private String type = "xipu";

    public String getOpenID() {
        return openID;
    }

    public String getType() {
        // Falls back to "xipu" when the type is null or empty, for example after setType("") or
        // new LastAccountModel(id, null).
        return TextUtils.isEmpty(type) ? "xipu" : type;
    }

    public void setOpenID(String openID) {
        this.openID = openID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public LastAccountModel() {

    }

    public LastAccountModel(String openID, String type) {
        this.openID = openID;
        this.type = type;
    }
}
