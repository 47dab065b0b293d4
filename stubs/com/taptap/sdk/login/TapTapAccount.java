// Stand-in for the TapTap SDK class com.taptap.sdk.login.TapTapAccount.
package com.taptap.sdk.login;

/**
 * Stand-in: a signed-in TapTap account (ids and email).
 */
public class TapTapAccount {
    private final String openId;
    private final String unionId;
    private final String email;

    TapTapAccount(String openId, String unionId, String email) {
        this.openId = openId;
        this.unionId = unionId;
        this.email = email;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "TapTapAccount{openId=" + openId + ", unionId=" + unionId + ", email=" + email + "}";
    }
}
