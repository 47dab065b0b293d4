/*
 * Holds four opaque color constants, parsed once from six-digit hex strings at class load and
 * shared as ARGB ints.
 */
package com.valtavo.msdk.login;

import android.graphics.Color;

public class ThemeColors {
    public static final int LIGHT_ORANGE = Color.parseColor("#ffd5a5");
    public static final int DARK_BROWN = Color.parseColor("#0e0000");
    public static final int BROWN = Color.parseColor("#9d5c0e");
    public static final int TEAL = Color.parseColor("#029eb2");
}
