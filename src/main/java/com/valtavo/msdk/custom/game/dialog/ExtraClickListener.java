/*
 * Click handler that asks the phone login view's listener to close through onClose. Without a
 * listener the click does nothing.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ExtraClickListener implements android.view.View.OnClickListener {
    final PhoneLoginView phoneLoginView;

    ExtraClickListener(final PhoneLoginView phoneLoginView) {
        this.phoneLoginView = phoneLoginView;
    }

    @Override
    public void onClick(final View view) {
        if (this.phoneLoginView.listener != null) {
            this.phoneLoginView.listener.onClose();
        }
    }
}
