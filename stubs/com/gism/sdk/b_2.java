// Stand-in for the (obfuscated) UC/gism attribution SDK class com.gism.sdk.b_2 (event builders).
package com.gism.sdk;

/**
 * Stand-in: hands out one builder per event kind.
 */
public class b_2 {

    /** Custom event (the caller names it). */
    public static com.gism.sdk.b.b_2.a_2 a() {
        return new com.gism.sdk.b.b_2.a_2("custom");
    }

    /** Pay event. */
    public static com.gism.sdk.b.b_2.a_2 c() {
        return new com.gism.sdk.b.b_2.a_2("pay");
    }

    /** Register event. */
    public static com.gism.sdk.b.b_2.a_2 d() {
        return new com.gism.sdk.b.b_2.a_2("register");
    }

    /** Create-role event. */
    public static com.gism.sdk.b.b_2.a_2 e() {
        return new com.gism.sdk.b.b_2.a_2("createRole");
    }

    /** Upgrade-role event. */
    public static com.gism.sdk.b.b_2.a_2 f() {
        return new com.gism.sdk.b.b_2.a_2("upgradeRole");
    }
}
