/*
 * Immutable pair fixed by the constructor. Neither field has a getter, so the values are visible
 * only through toString, which prints a null birth as null.
 */
package com.valtavo.msdk.model;

import java.io.Serializable;

/**
 * 实名认证状态实体(user/identity_status)：认证状态和出生日期。
 */
public class AuthenticationModel extends BaseModel implements Serializable {

    private final int identity_status;

    private final String birth;

    public AuthenticationModel(int identity_status, String birth) {
        this.identity_status = identity_status;
        this.birth = birth;
    }

    @Override
    public String toString() {
        return "AuthenticationModel{identity_status=" + identity_status + ", birth='" + birth + '\'' + '}';
    }
}
