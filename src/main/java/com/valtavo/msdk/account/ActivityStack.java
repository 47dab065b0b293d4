/*
 * Keeps a static list of activities so they can all be finished at once: callers push an activity
 * to add it and pop it to remove it, and finishAll asks each listed one to finish.
 */
package com.valtavo.msdk.account;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static volatile ActivityStack instance;
    private static final String TAG = ActivityStack.class.getName();
    /**
     * Public, static and unsynchronized, so every instance and any outside code share this one
     * ArrayList.
     */
    public static List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity currentActivity) {
        if (currentActivity != null && !currentActivity.isFinishing()) {
            activities.add(currentActivity);
        }
    }

    public void finishAll() {
        for (Activity activity : activities) {
            // finishAll only calls finish(); it leaves the entries in the list for popActivity to
            // remove.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void popActivity(Activity currentActivity) {
        // Any non-null activity is removed, whether or not it is already finishing.
        if (currentActivity != null) {
            activities.remove(currentActivity);
        }
    }
}
