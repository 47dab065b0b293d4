/*
 * Finds resource ids by type and name in the context's own package, and returns 0 when no match is
 * found. isValid tells whether a context can still be used; an activity fails the check once it is
 * finishing or destroyed. getResId and getDrawableId try drawable first and then mipmap.
 * getStyleable uses reflection because getIdentifier does not cover styleables.
 */
package base.lib.core.util.res;

import android.app.Activity;
import android.content.Context;

/**
 * Resource lookup by name in the app's own package, and the check that a context can still be
 * used (not null, and for an activity, not finishing or destroyed).
 */
public class ContextValidator {

    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed needs API 17 or higher.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static int getResId(Context context, String name) {
        int id = getDrawable(context, name);
        // For example, if "icon" exists only as a mipmap, the drawable lookup gives 0 and the
        // mipmap id is returned; if neither exists, the result is 0.
        return id != 0 ? id : getMipmap(context, name);
    }

    public static int getId(Context context, String name) {
        return lookup(context, "id", name);
    }

    public static int getString(Context context, String name) {
        return lookup(context, "string", name);
    }

    public static int getDrawable(Context context, String name) {
        return lookup(context, "drawable", name);
    }

    public static int getDrawableId(Context context, String name) {
        return getResId(context, name);
    }

    public static int getMipmap(Context context, String name) {
        return lookup(context, "mipmap", name);
    }

    public static int getLayout(Context context, String name) {
        return lookup(context, "layout", name);
    }

    public static int getStyle(Context context, String name) {
        return lookup(context, "style", name);
    }

    public static int getStyleable(Context context, String name) {
        try {
            // This reads a static int field of the R$styleable class found under the package name.
            // An array entry such as "Foo" makes getInt throw, so the result is 0. An index entry
            // such as "Foo_bar" gives its int. If the class or field is missing, the result is
            // also 0.
            return Class.forName(context.getPackageName() + ".R$styleable").getField(name).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getColor(Context context, String name) {
        return lookup(context, "color", name);
    }

    public static int getDimen(Context context, String name) {
        return lookup(context, "dimen", name);
    }

    public static int getAnim(Context context, String name) {
        return lookup(context, "anim", name);
    }

    private static int lookup(Context context, String type, String name) {
        // getIdentifier returns 0 when no resource of that type and name exists, and every lookup
        // here passes that 0 on.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
