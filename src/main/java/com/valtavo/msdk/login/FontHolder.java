/*
 * Gives typeface lookups for titles, body text and numbers, each of which returns null whatever
 * context is passed.
 */
package com.valtavo.msdk.login;

import android.content.Context;
import android.graphics.Typeface;

public class FontHolder {
    public static Typeface getTitleTypeface(Context context){
        return null;
    }
    public static Typeface getBodyTypeface(Context context){
        return null;
    }
    public static Typeface getNumberTypeface(Context context){
        return null;
    }
}
