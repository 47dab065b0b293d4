/*
 * Row handler for AccountListView: each instance is bound to one UserModel when created and, on a
 * tap, reports that user through the list's listener onSelect, doing nothing while no listener is
 * set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.model.UserModel;

class HistoryItemClickListener implements View.OnClickListener {
    final AccountListView owner;
    final UserModel user;

    HistoryItemClickListener(AccountListView listView, UserModel user) {
        this.owner = listView;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onSelect(this.user);
        }

    }
}
