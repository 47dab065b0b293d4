/*
 * Reports a tap on a user-list row as onSelect with the row's user. The callback is read at click
 * time and may be null, which ignores the tap.
 */
package com.valtavo.msdk.custom.view;

import android.view.View;

import com.valtavo.msdk.model.UserModel;

/**
 * 单行点击
 *
 */
class UserRowClickListener implements View.OnClickListener {

    final UserListView owner;

    final UserModel model;

    UserRowClickListener(final UserListView owner, final UserModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onSelect(model);
        }
    }
}
