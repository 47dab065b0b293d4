/*
 * Forwards a click on the privacy dialog's disagree button to the view's ChoiceListener as
 * onCancel with the clicked view, if a listener is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class PrivacyDisagreeClickListener implements View.OnClickListener {
    PrivacyDisagreeClickListener(PrivacyPolicyView view) {
        this.owner = view;
    }

    final PrivacyPolicyView owner;

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onCancel(v);
        }
    }
}
