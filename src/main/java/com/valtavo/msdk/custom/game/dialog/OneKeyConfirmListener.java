/*
 * Click callback that calls the account login view callback's onShow. It acts only when
 * AppUtils.shouldPrompt() returns true and a callback is set; otherwise the click is ignored.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.callback.ClickCallback;
import com.valtavo.msdk.account.AppUtils;

class OneKeyConfirmListener implements ClickCallback {
    final AccountLoginView accountLoginView;

    OneKeyConfirmListener(AccountLoginView hv) {
        this.accountLoginView = hv;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.shouldPrompt() && this.accountLoginView.callback != null) {
            this.accountLoginView.callback.onShow();
        }
    }
}
