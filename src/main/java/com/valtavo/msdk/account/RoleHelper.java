/*
 * Checks and normalizes RoleModel values and remembers which role states have been seen, through a
 * lazily created singleton. A role is complete only when five fields are non-empty, null String
 * fields are filled with empty strings by reflection, and a PrefsStore flag keyed by username,
 * server, role and level tells whether a state is new.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.text.TextUtils;

import com.valtavo.msdk.model.RoleModel;

import java.lang.reflect.Field;

public class RoleHelper {
    private static volatile RoleHelper instance;

    public static RoleHelper getInstance() {
        if (instance == null) {
            synchronized (RoleHelper.class) {
                if (instance == null) {
                    instance = new RoleHelper();
                }
            }
        }
        return instance;
    }

    public boolean isRoleIncomplete(RoleModel roleModel) {
        return TextUtils.isEmpty(roleModel.getServerid()) ||
                TextUtils.isEmpty(roleModel.getServername()) ||
                TextUtils.isEmpty(roleModel.getRoleid()) ||
                TextUtils.isEmpty(roleModel.getRolename()) ||
                TextUtils.isEmpty(roleModel.getRolelevel());
    }

    public void trimNullStrings(RoleModel roleModel) {
        // getDeclaredFields covers only the model class's own fields, not inherited ones.
        for (Field field : roleModel.getClass().getDeclaredFields()) {
            try {
                if (String.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    String value = (String) field.get(roleModel);
                    if (value == null || value.isEmpty()) {
                        field.set(roleModel, "");
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    // Returns true if this role state was already recorded, otherwise records it and returns false
    public Boolean checkAndRecordRole(Activity activity, String username, RoleModel roleModel) {
        // For username u, server 1, role 9 and level 10 the key is u:1:9:10, so a level change
        // counts as a new state; null parts appear as the text null.
        String key = username + ":" + roleModel.getServerid() + ":" + roleModel.getRoleid() + ":" + roleModel.getRolelevel();
        if (!PrefsStore.getBoolFlag(activity, key)) {
            PrefsStore.setBoolFlag(activity, key);
            return false;
        }
        return true;
    }
}
