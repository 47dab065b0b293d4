package base.lib.android.utils.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Files for the SDK: reading an asset as text, small text files under the shared storage
 * directory (kept across reinstalls), images saved for sharing, and the Base64 text form that the
 * saved-account file uses.
 */
public class AssetReader {

    public static String readAssetString(Context context, String name) throws IOException {
        try (InputStream in = context.getAssets().open(name)) {
            return readAll(in);
        }
    }

    /** The shared storage root, or the app's files directory when internal is asked for or
     *  shared storage is not mounted. */
    public static String getStorageDir(Context context, boolean internal) {
        if (!internal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }

    /** Path of name inside folder under the storage root; the folder is made when missing. */
    public static String getFilePath(Context context, String folder, String name) {
        File dir = new File(getStorageDir(context, false), folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            dir = new File(getStorageDir(context, true), folder);
            dir.mkdirs();
        }
        return new File(dir, name).getAbsolutePath();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static String readFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        }
    }

    public static void writeFile(String path, String text, boolean append) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /** Saves the bitmap as a PNG in the app's cache directory, for sharing. */
    public static File saveBitmap(Context context, Bitmap bitmap) throws IOException {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + "_" + bitmap.hashCode() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
