// Stand-in for the Kuaishou channel reader com.kwai.monitor.payload.TurboHelper.
package com.kwai.monitor.payload;

import android.content.Context;

/**
 * Stand-in: the APKs built here carry no Kuaishou channel, so the channel is always "".
 */
public class TurboHelper {

    public static String getChannel(Context context) {
        return "";
    }
}
