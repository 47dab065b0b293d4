/*
 * Handles the forgot-password confirm button by reading the phone, code and password fields at
 * click time and handing all three strings to the view's PayListener through onPay.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class ForgetConfirmClickListener implements View.OnClickListener {
    final ForgetPasswordView owner;

    ForgetConfirmClickListener(ForgetPasswordView forgetView) {
        owner = forgetView;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            // No validation happens here, so empty fields arrive as empty strings.
            owner.listener.onPay(view, owner.phoneEdit.getEditView().getText().toString(),
                    owner.authCodeEdit.getEditView().getText().toString(),
                    owner.passwordEdit.getEditView().getText().toString());
        }
    }
}
