// Stand-in for the ByteDance Hume channel reader com.bytedance.hume.readapk.HumeSDK.
package com.bytedance.hume.readapk;

import android.content.Context;

import com.valtavo.msdk.account.SdkSettings;

/**
 * Stand-in: reads the sub-package channel from the installed APK's marker entry
 * META-INF/hume_channel_&lt;channel&gt;, with the SDK's own META-INF reader; "" when the APK has none.
 */
public class HumeSDK {

    public static String getChannel(Context context) {
        return SdkSettings.findMetaInfEntryByPrefix(context, "hume_channel_");
    }
}
