// Stand-in for the TapTap SDK interface com.taptap.sdk.kit.internal.utils.TapActivityLifecycleCallbacks.
package com.taptap.sdk.kit.internal.utils;

import android.content.Context;

/**
 * Stand-in: told when the app comes to the foreground or goes to the background.
 */
public interface TapActivityLifecycleCallbacks {

    void onForeground(Context context);

    void onBackground(Context context);
}
