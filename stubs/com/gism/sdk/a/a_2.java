// Stand-in for the (obfuscated) UC/gism attribution SDK interface com.gism.sdk.a.a_2 (OAID listener).
package com.gism.sdk.a;

/**
 * Stand-in: receives the device OAID.
 */
public interface a_2 {

    void a(String oaid);
}
