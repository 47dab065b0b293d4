/*
 * Passes a tap on the agree button to the ChoiceListener's onConfirm with the tapped view; the tap
 * is ignored while no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class PolicyAgreeClickListener implements View.OnClickListener {
    final PolicyDialogView owner;

    PolicyAgreeClickListener(PolicyDialogView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onConfirm(v);
        }
    }
}
