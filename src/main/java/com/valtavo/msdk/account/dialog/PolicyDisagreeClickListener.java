/*
 * Passes a tap on the disagree button to the ChoiceListener's onCancel with the tapped view; the
 * tap is ignored while no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class PolicyDisagreeClickListener implements View.OnClickListener {
    final PolicyDialogView owner;

    PolicyDisagreeClickListener(PolicyDialogView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onCancel(v);
        }
    }
}
