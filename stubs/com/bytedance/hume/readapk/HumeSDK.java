// Stand-in for the ByteDance Hume channel reader com.bytedance.hume.readapk.HumeSDK.
package com.bytedance.hume.readapk;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in: reads the sub-package channel from the installed APK's marker entry
 * META-INF/hume_channel_&lt;channel&gt;; "" when the APK has none.
 */
public class HumeSDK {
    private static final String MARKER = "META-INF/hume_channel_";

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
