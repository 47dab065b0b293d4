/*
 * Relays a dismiss-cancel event from the account login view to its callback's onCancel, provided
 * the title bar's cancel control is visible and a callback is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.login.callback.DismissListener;

class CancelDelegate implements DismissListener {
    final AccountLoginView accountLoginView;

    CancelDelegate(AccountLoginView hv) {
        this.accountLoginView = hv;
    }

    @Override
    public void onCancel() {
        // Cancel is forwarded only while the cancel button is shown.
        if (this.accountLoginView.titleBar.getCancel().getVisibility() == View.VISIBLE && this.accountLoginView.callback != null) {
            this.accountLoginView.callback.onCancel();
        }
    }
}
