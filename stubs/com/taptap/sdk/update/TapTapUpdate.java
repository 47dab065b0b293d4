// Stand-in for the TapTap SDK class com.taptap.sdk.update.TapTapUpdate.
package com.taptap.sdk.update;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in: there is never a TapTap update to offer, so the prompt is left at once (onCancel).
 */
public class TapTapUpdate {

    public static void updateGame(Activity activity, TapTapUpdateCallback callback) {
        Log.d("TapTapUpdate(stand-in)", "updateGame " + activity.getPackageName());
        callback.onCancel();
    }
}
