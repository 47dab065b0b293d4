/*
 * Calls the owner's listener onShow only when AppUtils.shouldPrompt returns true and a listener is
 * set. shouldPrompt is evaluated first, even when no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.ClickCallback;

class QuickLoginClickListener implements ClickCallback {
    final AccountLoginLayout owner;

    QuickLoginClickListener(AccountLoginLayout view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.shouldPrompt() && owner.listener != null) {
            owner.listener.onShow();
        }
    }
}
