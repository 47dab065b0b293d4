/*
 * Forwards a click on the privacy dialog's agree button to the view's ChoiceListener as onConfirm
 * with the clicked view, when a listener is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class PrivacyAgreeClickListener implements View.OnClickListener {
    PrivacyAgreeClickListener(PrivacyPolicyView view) {
        this.owner = view;
    }

    final PrivacyPolicyView owner;

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onConfirm(v);
        }
    }
}
