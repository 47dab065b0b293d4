// Stand-in for the ByteDance Hume channel reader com.bytedance.hume.readapk.HumeSDK.
package com.bytedance.hume.readapk;

import android.content.Context;

/**
 * Stand-in: the APKs built here carry no Hume channel block, so the channel is always "".
 */
public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
