package com.valtavo.msdk.account;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps, in static lists, the sdk dialogs that were shown and the sdk's own activities that put up
 * their window, most recent last; kept like ActivityStack.
 */
public class DialogStack {
    private static volatile DialogStack instance;
    public static List<Dialog> dialogs = new ArrayList<>();
    public static List<Activity> activities = new ArrayList<>();

    public static DialogStack getInstance() {
        if (instance == null) {
            synchronized (DialogStack.class) {
                if (instance == null) {
                    instance = new DialogStack();
                }
            }
        }
        return instance;
    }

    public void push(Dialog dialog) {
        if (dialog != null) {
            dialogs.add(dialog);
        }
    }

    public void push(Activity activity) {
        // Null or already finishing activities are never added.
        if (activity != null && !activity.isFinishing()) {
            activities.add(activity);
        }
    }
}
