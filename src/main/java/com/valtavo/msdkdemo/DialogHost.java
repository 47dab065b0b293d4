package com.valtavo.msdkdemo;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Demo helper for the open UDID: an id made once per install (the ANDROID_ID, or a random one
 * when the device has none) and kept in the app's preferences, so later calls return the same.
 */
class DialogHost {
    private static final String PREFS_NAME = "openudid_prefs";
    private static final String KEY_OPEN_UDID = "openudid";

    static String getOpenUDID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String openUDID = prefs.getString(KEY_OPEN_UDID, null);
        if (TextUtils.isEmpty(openUDID)) {
            openUDID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(openUDID)) {
                openUDID = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString(KEY_OPEN_UDID, openUDID).apply();
        }
        return openUDID;
    }
}
