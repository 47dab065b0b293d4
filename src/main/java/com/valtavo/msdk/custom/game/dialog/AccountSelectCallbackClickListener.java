/*
 * Reports the owner's chosen account through listener.onUserLoaded, or calls onUserView with the
 * clicked view when lastUser is null; without a listener the click is ignored.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class AccountSelectCallbackClickListener implements View.OnClickListener {
    final LastUserLoginPanel owner;

    AccountSelectCallbackClickListener(LastUserLoginPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            if (owner.lastUser == null) {
                owner.listener.onUserView(view);
            } else {
                owner.listener.onUserLoaded(owner.lastUser);
            }
        }
    }
}
