// Stand-in for the Kuaishou channel reader com.kwai.monitor.payload.TurboHelper.
package com.kwai.monitor.payload;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in: reads the sub-package channel from the installed APK's marker entry
 * META-INF/kwai_channel_&lt;channel&gt;; "" when the APK has none.
 */
public class TurboHelper {
    private static final String MARKER = "META-INF/kwai_channel_";

    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            for (Enumeration<? extends ZipEntry> entries = apk.entries(); entries.hasMoreElements(); ) {
                String name = entries.nextElement().getName();
                if (name.startsWith(MARKER)) {
                    return name.substring(MARKER.length());
                }
            }
        } catch (IOException e) {
            // no readable APK: no channel
        }
        return "";
    }
}
