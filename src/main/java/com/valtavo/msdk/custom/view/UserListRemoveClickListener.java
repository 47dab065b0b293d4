package com.valtavo.msdk.custom.view;

import android.view.View;

import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.model.UserModel;

import base.lib.core.util.log.Logger;

/**
 * 删除点击
 *
 */
class UserListRemoveClickListener implements View.OnClickListener {

    final UserListView owner;

    final UserModel model;

    UserListRemoveClickListener(final UserListView owner,
            final UserModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Logger.log(AppUtils.TAG, "mRemoveLayout");
        // Removal is not reported here. A dialog opens on the list's context, and onRemove
        // fires only from its confirm callback.
        DialogManager.getInstance().showQuickDialog(owner.context,
                new UserListRemoveCallback(this));
    }
}
