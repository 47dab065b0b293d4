/*
 * Stores the application context given to init and shows every message as a short toast posted to
 * the main looper, so the show methods can be called from any thread. A null message, or any
 * message sent before init, is dropped. current holds the last toast made, which pause cancels.
 */
package base.lib.core.util.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Toasts for the SDK: init stores the application context, the show methods post a short toast
 * on the main thread, pause cancels the one on screen.
 */
public class SdkInitializer {
    private static Context appContext;
    private static Toast current;

    public static void init(Context context) {
        // The application context is kept instead of the caller's, so a toast can outlive an
        // activity; a null argument throws here.
        appContext = context.getApplicationContext();
    }

    public static void show(String msg) {
        toast(msg);
    }

    public static void showToast(String msg) {
        toast(msg);
    }

    public static void showTip(String msg) {
        toast(msg);
    }

    public static void showMessage(String msg) {
        toast(msg);
    }

    public static void showWarning(String msg) {
        toast(msg);
    }

    public static void showSuccess(String msg) {
        toast(msg);
    }

    public static void log(String msg) {
        Log.i("SdkInitializer", String.valueOf(msg));
        toast(msg);
    }

    public static void pause() {
        // pause is posted to the main looper as well, so it runs after any toast posted before it
        // and cancels that toast.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                current.cancel();
                current = null;
            }
        });
    }

    private static void toast(final String msg) {
        final Context context = appContext;
        if (context == null || msg == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Each new toast replaces current without cancelling the one before it, so pause
            // cancels only the latest toast.
            current = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            current.show();
        });
    }
}
