// Stand-in for the Kuaishou channel reader com.kwai.monitor.payload.TurboHelper.
package com.kwai.monitor.payload;

import android.content.Context;

import com.valtavo.msdk.account.SdkSettings;

/**
 * Stand-in: reads the sub-package channel from the installed APK's marker entry
 * META-INF/kwai_channel_&lt;channel&gt;, with the SDK's own META-INF reader; "" when the APK has none.
 */
public class TurboHelper {

    public static String getChannel(Context context) {
        return SdkSettings.findMetaInfEntryByPrefix(context, "kwai_channel_");
    }
}
