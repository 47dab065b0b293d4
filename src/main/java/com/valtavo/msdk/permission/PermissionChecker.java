/*
 * Checks runtime permission state, either for a list of permissions or for the two external
 * storage permissions. A permission counts as denied when ContextCompat.checkSelfPermission
 * returns PERMISSION_DENIED for the application context.
 */
package com.valtavo.msdk.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        // Keeping the application context rather than the one passed in means the checker does not
        // hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Stops at the first denied permission; an empty list returns false.
     */
    public boolean isAnyDenied(List<String> permissions) {
        for (String permission : permissions) {
            if (isDenied(permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns a new list in input order. A denied permission that appears twice in the input
     * appears twice here, and the list is empty when all are granted.
     */
    public List<String> getDeniedPermissions(List<String> permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (isDenied(permission)) {
                deniedPermissions.add(permission);
            }
        }

        return deniedPermissions;
    }


    /**
     * 用来判断用户是否拒绝了存储权限
     */
    public boolean isStorageDenied(){
        // True if either the read or the write storage permission is denied.
        return isDenied(Manifest.permission.READ_EXTERNAL_STORAGE)||isDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private boolean isDenied(String permission) {
        return PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(context, permission);
    }
}
