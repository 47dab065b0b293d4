package com.valtavo.msdk.thirdparty.adapter;

import base.lib.core.util.log.Logger;

/**
 * Loads an optional plug-in SDK by class name for the adapters and bridges, which then call it
 * through reflection.
 */
public class SdkLoader {
    private static final String TAG = SdkLoader.class.getName();

    /**
     * Returns a new instance made with the plug-in's public no-arg constructor, or null when the
     * class is absent or cannot be instantiated.
     */
    public static Object loadSdk(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Throwable e) {
            Logger.log(TAG, "未检测到 " + className + ": " + e);
            return null;
        }
    }
}
