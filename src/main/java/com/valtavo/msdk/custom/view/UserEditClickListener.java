package com.valtavo.msdk.custom.view;

import android.view.View;

import com.valtavo.msdk.model.UserModel;

/**
 * 编辑框点击
 *
 */
class UserEditClickListener implements View.OnClickListener {

    final UserListView owner;

    final UserModel model;

    UserEditClickListener(final UserListView owner, final UserModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Clicking the inner field reports the same selection as clicking the row, so both lead to
        // onSelect.
        if (owner.listener != null) {
            owner.listener.onSelect(model);
        }
    }

}
