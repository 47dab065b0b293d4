/*
 * Switches the account-login list container between VISIBLE and GONE on each click. INVISIBLE
 * counts as hidden and becomes VISIBLE, and a null container leaves the click without effect.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.callback.ViewClickCallback;

class VisibilityToggleListener implements ViewClickCallback {
    final AccountLoginLayout owner;

    VisibilityToggleListener(AccountLoginLayout view) {
        owner = view;
    }

    @Override
    public void onViewClick(View view) {
        if (owner.accountListContainer != null) {
            if (owner.accountListContainer.getVisibility() == View.VISIBLE) {
                owner.accountListContainer.setVisibility(View.GONE);
            } else {
                owner.accountListContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
