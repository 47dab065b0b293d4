package com.valtavo.msdk.callback;

import com.valtavo.msdk.model.UserModel;

/**
 * A saved account picked from, or removed in, an account drop-down list.
 */
public interface AccountCallback {
    void onSelect(UserModel user);

    void onRemove(UserModel user);
}
