// Stand-in for the (obfuscated) ByteDance OAID reader com.bytedance.bdtracker.q5.
package com.bytedance.bdtracker;

import android.content.Context;
import android.os.Build;

import com.bytedance.applog.IOaidObserver;

import java.util.UUID;

/**
 * Stand-in: {@code new q5(context).a()} reads the OAID, {@code q5.a(observer)} hands it to the
 * observer. The OAID is a UUID made from the device's build fields.
 */
public class q5 {
    private static String oaid;
    private final Context context;

    public q5(Context context) {
        this.context = context;
    }

    /**
     * Reads the OAID from the device.
     */
    public void a() {
        oaid = UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
    }

    /**
     * Delivers the OAID to the observer, reading it first if {@link #a()} has not run.
     */
    public static void a(IOaidObserver observer) {
        if (oaid == null) {
            oaid = UUID.nameUUIDFromBytes((Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT).getBytes()).toString();
        }
        observer.onOaidLoaded(new IOaidObserver.Oaid(oaid));
    }
}
