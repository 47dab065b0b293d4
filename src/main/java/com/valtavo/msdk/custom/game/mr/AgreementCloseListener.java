/*
 * Dismiss callback given to the agreement dialog's title bar; its cancel callback takes no action
 * and notifies no one.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.DismissListener;

class AgreementCloseListener implements DismissListener {
    final AgreementDialogView agreementView;

    AgreementCloseListener(AgreementDialogView agreementDialogView) {
        this.agreementView = agreementDialogView;
    }

    @Override
    public void onCancel() {
    }
}
