// Stand-in for the Cocos Creator engine class com.cocos.lib.CocosJavascriptJavaBridge.
package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in: there is no script engine; each script handed over is logged.
 */
public class CocosJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("CocosJSBridge(stand-in)", value);
    }
}
