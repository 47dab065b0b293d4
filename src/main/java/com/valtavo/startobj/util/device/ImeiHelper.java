/*
 * Reads the IMEI for SIM slots 0 and 1 once, when the shared instance is built, and serves them as
 * non-null strings.
 */
package com.valtavo.startobj.util.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * IMEI 单例
 */
public class ImeiHelper {

    private String imei1;
    private String imei2;
    private String fallbackImei1 = "0";
    private String fallbackImei2 = "0";

    private static volatile ImeiHelper instance;
    /**
     * Replaced with the application context on every getInstance call; loadImeis reads it, so
     * getInstance must run before any direct loadImeis call.
     */
    private static Context appContext;

    private ImeiHelper() {
        loadImeis();
    }

    public static ImeiHelper getInstance(Context context) {

        // Set before the instance is created because the constructor's loadImeis reads it.
        appContext = context.getApplicationContext();

        if (instance == null) {
            synchronized (ImeiHelper.class) {
                if (instance == null) {
                    instance = new ImeiHelper();
                }
            }
        }

        return instance;
    }

    public String getImei2() {
        // A null or empty value becomes the empty string.
        return TextUtils.isEmpty(imei2) ? "" : imei2;
    }

    public void loadImeis() {
        try {
            imei1 = readImei(appContext, 0);
            imei2 = readImei(appContext, 1);
        } catch (Exception e) {

        }
    }

    @SuppressLint("MissingPermission")
    private static String readImei(Context context, int slotIndex) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return tm.getImei(slotIndex);
            } else {
                return tm.getDeviceId(slotIndex);
            }
        } catch (Exception ex) {
            return "";
        }
    }

    public String getImei1() {
        return TextUtils.isEmpty(imei1) ? "" : imei1;
    }
}
