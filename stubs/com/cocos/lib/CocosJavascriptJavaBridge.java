// Stand-in for the Cocos Creator engine class com.cocos.lib.CocosJavascriptJavaBridge.
package com.cocos.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: there is no script engine; each script handed over is recorded and logged.
 */
public class CocosJavascriptJavaBridge {
    /** Every script the stand-in was told to run, oldest first. */
    static final List<String> recorded = new ArrayList<>();

    public static void evalString(String value) {
        recorded.add(value);
        Log.d("CocosJSBridge(stand-in)", value);
    }
}
