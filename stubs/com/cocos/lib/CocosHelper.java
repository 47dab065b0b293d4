// Stand-in for the Cocos Creator engine class com.cocos.lib.CocosHelper.
package com.cocos.lib;

/**
 * Stand-in: there is no separate game thread, so a task for it runs at once on the caller's
 * thread.
 */
public class CocosHelper {

    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
