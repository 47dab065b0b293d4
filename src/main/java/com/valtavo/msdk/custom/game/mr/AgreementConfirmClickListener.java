/*
 * Click handler for the agreement dialog's acknowledge button; it passes the clicked view to the
 * dialog's confirm listener, which it reads at click time.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class AgreementConfirmClickListener implements ClickListener {
    final AgreementDialogView agreementView;

    AgreementConfirmClickListener(AgreementDialogView agreementDialogView) {
        this.agreementView = agreementDialogView;
    }

    @Override
    public void onClick(View view) {
        // If no confirm listener was set, the click is ignored.
        if (this.agreementView.confirmListener != null) {
            this.agreementView.confirmListener.onConfirm(view);
        }
    }
}
