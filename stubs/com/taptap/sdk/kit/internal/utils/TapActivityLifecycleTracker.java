// Stand-in for the TapTap SDK class com.taptap.sdk.kit.internal.utils.TapActivityLifecycleTracker.
package com.taptap.sdk.kit.internal.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: counts the app's started activities (from TapTapSdk.init on) and tells each registered
 * callback when the count leaves 0 (foreground) or comes back to 0 (background).
 */
public class TapActivityLifecycleTracker {
    private static final List<TapActivityLifecycleCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private static Application application;
    private static int started;

    /** Called by TapTapSdk.init; the activity it is given is taken as started. */
    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        started = context instanceof Activity ? 1 : 0;
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    for (TapActivityLifecycleCallbacks callback : callbacks) {
                        callback.onForeground(activity);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (started > 0 && --started == 0) {
                    for (TapActivityLifecycleCallbacks callback : callbacks) {
                        callback.onBackground(activity);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void registerActivityLifecycleCallbacks(TapActivityLifecycleCallbacks callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}
