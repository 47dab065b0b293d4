/*
 * Forwards a click on the owner's account item to its listener: onUserView with the clicked view
 * when no lastUser is held, otherwise onUserLoaded with that user; nothing happens without a
 * listener.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class AccountItemClickListener implements View.OnClickListener {
    final QuickLoginLayout owner;

    AccountItemClickListener(QuickLoginLayout view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            if (owner.lastUser == null) {
                owner.listener.onUserView(v);
            } else {
                owner.listener.onUserLoaded(owner.lastUser);
            }
        }
    }
}
