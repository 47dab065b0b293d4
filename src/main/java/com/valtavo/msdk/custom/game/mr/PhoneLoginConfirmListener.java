/*
 * Submit handler for the phone login button; it passes the clicked view, the phone text, the code
 * text and the agreed flag to the panel's listener without checking any of them.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class PhoneLoginConfirmListener implements ClickListener {
    final PhoneLoginView loginView;

    PhoneLoginConfirmListener(PhoneLoginView phoneLoginView) {
        this.loginView = phoneLoginView;
    }

    @Override
    public void onClick(View view) {
        if (this.loginView.listener != null) {
            this.loginView.listener.onSelect(view, this.loginView.phoneEdit.getEdiText(), this.loginView.authCodeEdit.getEdiText(), this.loginView.agreed);
        }
    }
}
