/*
 * Click callback that calls the phone login view listener's onOpen, but only when
 * AppUtils.shouldPrompt() returns true and a listener is set; otherwise nothing happens.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

import com.valtavo.msdk.callback.ClickCallback;
import com.valtavo.msdk.account.AppUtils;

class SimpleConfirmListener implements ClickCallback {
    final PhoneLoginView phoneLoginView;

    SimpleConfirmListener(PhoneLoginView pv) {
        this.phoneLoginView = pv;
    }

    @Override
    public void onClick(View view) {
        if (AppUtils.shouldPrompt() && this.phoneLoginView.listener != null) {
            this.phoneLoginView.listener.onOpen();
        }
    }
}
