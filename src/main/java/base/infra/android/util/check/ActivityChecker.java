package base.infra.android.util.check;

import android.app.Activity;

/**
 * Whether an activity can be used for UI work: present and not finishing.
 */
public class ActivityChecker {

    public static boolean isReady(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
