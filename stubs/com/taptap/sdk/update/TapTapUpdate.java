// Stand-in for the TapTap SDK class com.taptap.sdk.update.TapTapUpdate.
package com.taptap.sdk.update;

import android.app.Activity;
import android.util.Log;

import com.taptap.sdk.update.internal.TapUpdateInternal;

/**
 * Stand-in: the update prompt of the update module (TapUpdateInternal), which needs
 * TapTapSdk.init first; left without updating, it calls onCancel.
 */
public class TapTapUpdate {

    public static void updateGame(Activity activity, TapTapUpdateCallback callback) {
        Log.d("TapTapUpdate(stand-in)", "updateGame " + activity.getPackageName());
        TapUpdateInternal.updateGame(activity, callback);
    }
}
