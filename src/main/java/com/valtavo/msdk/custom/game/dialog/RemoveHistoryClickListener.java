/*
 * Remove-icon handler for one AccountListView row: a tap logs a tag and opens the quick dialog
 * from DialogManager with a RemoveConfirmCallback, so the user is reported for removal only if
 * that dialog is confirmed.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogManager;

import base.lib.core.util.log.Logger;

class RemoveHistoryClickListener implements View.OnClickListener {
    final AccountListView owner;
    final UserModel user;

    RemoveHistoryClickListener(AccountListView listView, UserModel user) {
        this.owner = listView;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        Logger.log(AppUtils.TAG, "mRemoveLayout");
        // The callback reaches back through this listener to the list's listener and the row's
        // user.
        DialogManager.getInstance().showQuickDialog(this.owner.context, (DialogCallback)(new RemoveConfirmCallback(this)));
    }
}
