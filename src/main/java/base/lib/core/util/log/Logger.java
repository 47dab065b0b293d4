/*
 * Every level method passes its priority to write. While logging is on, write prints the line to
 * logcat, toasts error-level lines through SdkInitializer when toasts are on, and appends "tag:
 * msg" to a file when one is set. The three setters change static state that all callers share,
 * and each setting applies from the next line written. No lines reach the file until
 * setLogFileEnabled has been called with true and a non-null context.
 */
package base.lib.core.util.log;

import android.content.Context;
import android.util.Log;

import base.lib.core.util.message.SdkInitializer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The SDK's one logger: logcat while enabled, optionally a toast of each error and a copy of each
 * line in the app's files directory (xp_log.txt).
 */
public class Logger {
    /**
     * Logging starts on, so lines written before any setter runs still reach logcat.
     */
    private static boolean logEnabled = true;
    private static boolean toastEnabled;
    private static File logFile;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setToastEnabled(boolean enabled) {
        toastEnabled = enabled;
    }

    public static void setLogFileEnabled(boolean enabled, Context context) {
        // False or a null context turns the file copy off; the file sits in the app's private
        // files directory.
        logFile = enabled && context != null ? new File(context.getFilesDir(), "xp_log.txt") : null;
    }

    public static void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    private static void write(int priority, String tag, String msg) {
        if (!logEnabled) {
            return;
        }
        // String.valueOf turns a null tag or message into the text "null" instead of failing.
        Log.println(priority, String.valueOf(tag), String.valueOf(msg));
        // Only error-level lines are toasted, and SdkInitializer drops a null message or one that
        // arrives before its init.
        if (toastEnabled && priority == Log.ERROR) {
            SdkInitializer.showToast(msg);
        }
        // The field is read once into a local, so the null check and the write use the same file
        // even if another thread changes the setting in between.
        File file = logFile;
        if (file != null) {
            // The file is opened in append mode for each line, and the line leaves out the
            // priority, so error and debug lines look alike in the file.
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(tag + ": " + msg + "\n");
            } catch (IOException ignored) {
                // The file copy is a convenience; logcat already has the line.
            }
        }
    }
}
