package com.valtavo.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Test helper for the channel and media setup that SdkSettings.initChannelConfig reads at app
 * start: writes the installed "APK" (a zip with META-INF marker entries and, when given, an APK
 * Signing Block holding the channel JSON under id 0x71777777), sets manifest meta-data as the
 * package manager serves it, and clears the static media and channel state between tests.
 */
public final class ChannelApk {
    private static final String[] MEDIA_STATE = {"jrttEnabled", "gdtEnabled", "kuaishouEnabled", "baiduEnabled",
            "ucEnabled", "buglyEnabled", "splashEnabled", "channel", "sdkType", "oaid", "demoChannel"};
    private static String originalSourceDir;

    private ChannelApk() {
    }

    /** Writes the APK and makes it the application's sourceDir. channelJson may be null. */
    public static File install(String channelJson, String... metaInfEntries) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            for (String name : metaInfEntries) {
                zip.putNextEntry(new ZipEntry("META-INF/" + name));
            }
        }
        byte[] apk = zipBytes.toByteArray();
        if (channelJson != null) {
            apk = withSigningBlock(apk, 0x71777777, channelJson.getBytes(StandardCharsets.UTF_8));
        }
        File file = File.createTempFile("channel", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk);
        if (originalSourceDir == null) {
            originalSourceDir = RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir;
        }
        RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = file.getPath();
        return file;
    }

    /** Puts manifest meta-data: pairs of key and String, Integer or Boolean value. */
    public static void metaData(Object... keyValues) {
        Bundle meta = metaData();
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value instanceof Integer) {
                meta.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                meta.putBoolean(key, (Boolean) value);
            } else {
                meta.putString(key, (String) value);
            }
        }
    }

    /** Undoes install and metaData (keys given as in metaData) and clears the saved and static media state. */
    public static void reset(Object... keyValues) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (originalSourceDir != null) {
            app.getApplicationInfo().sourceDir = originalSourceDir;
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            metaData().remove((String) keyValues[i]);
        }
        app.getSharedPreferences("kwd_info", 0).edit().clear().commit();
        clearStatics(Class.forName("com.valtavo.msdk.account.SdkSettings"), MEDIA_STATE);
        // PrefsStore keeps the first application's preferences; the next read takes this one's.
        clearStatics(Class.forName("com.valtavo.msdk.account.PrefsStore"), "instance");
    }

    /** Sets the named static fields back to null / false / 0. */
    public static void clearStatics(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Class<?> t = field.getType();
            field.set(null, t == boolean.class ? Boolean.FALSE : t == int.class ? Integer.valueOf(0) : null);
        }
    }

    private static Bundle metaData() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    /**
     * Inserts an APK Signing Block with one ID-value pair between the zip entries and the central
     * directory, and moves the central directory offset in the end record to match.
     */
    private static byte[] withSigningBlock(byte[] zip, int id, byte[] value) {
        int eocd = zip.length - 22;
        int cdOffset = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(eocd + 16);
        long pairLength = 4 + value.length;
        long size = 8 + pairLength + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) (size + 8)).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(pairLength).putInt(id).put(value).putLong(size);
        block.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer out = ByteBuffer.allocate(zip.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        out.put(zip, 0, cdOffset).put(block.array()).put(zip, cdOffset, zip.length - cdOffset);
        out.putInt(eocd + block.capacity() + 16, cdOffset + block.capacity());
        return out.array();
    }
}
