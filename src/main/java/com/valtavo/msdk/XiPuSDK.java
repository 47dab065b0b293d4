/*
 * Provides the single public XiPuSDK instance on top of XiPuSdkBase, created lazily through
 * double-checked locking, and defines screen orientation constants.
 */
package com.valtavo.msdk;

public class XiPuSDK extends XiPuSdkBase {

    private static volatile XiPuSDK kwSDK;
    private final static String TAG = "com.valtavo.msdk.XiPuSDK";


    /**
     * 竖屏
     */
    public static final int SCREEN_PORTRAIT = 7;
    /**
     * 横屏
     */
    public static final int SCREEN_LANDSCAPE = 6;
    /**
     * 切换屏幕
     */
    public static final int SCREEN_FREEDOM = -1;

    /**
     * The constructor is private, so getInstance() is the only way to obtain the object.
     */
    private XiPuSDK() {

    }

    /**
     * 获取SDK单例实例
     */
    public static XiPuSDK getInstance() {
        // The first check skips the lock once the instance exists. The check inside the lock stops
        // two threads from both creating one.
        if (null == kwSDK) {
            synchronized (XiPuSDK.class) {
                if (null == kwSDK) {
                    kwSDK = new XiPuSDK();
                }
            }
        }
        return kwSDK;
    }

}
