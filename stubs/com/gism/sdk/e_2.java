// Stand-in for the (obfuscated) UC/gism attribution SDK class com.gism.sdk.e_2 (the SDK entry point).
package com.gism.sdk;

import android.os.Build;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in: sends nothing. It logs what it is told (init, start, resume/pause, events) and
 * hands an OAID made from the device to the listener.
 */
public class e_2 {
    private static final String TAG = "gism(stand-in)";

    private static void record(String what) {
        Log.d(TAG, what);
    }

    /** Init with the start config. */
    public static void a(com.gism.sdk.a_2 config) {
        record("init " + config);
    }

    /** Start. */
    public static void a() {
        record("start");
    }

    /** Page pause. */
    public static void b() {
        record("onPause");
    }

    /** Page resume. */
    public static void c() {
        record("onResume");
    }

    /** Report one event. */
    public static void a(com.gism.sdk.b.b_2 event) {
        record("event " + event);
    }

    /**
     * OAID listener: gets its OAID at once, a UUID made from the device's build fields.
     */
    public static void a(com.gism.sdk.a.a_2 listener) {
        record("oaidListener");
        listener.a(UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes()).toString());
    }
}
