/*
 * Turns a click into a cancel on the owning privacy view's listener, passing the clicked view;
 * ignored while no listener is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class DisagreeClickListener implements View.OnClickListener {
    final PrivacyPolicyView owner;

    DisagreeClickListener(PrivacyPolicyView privacyPolicyView) {
        owner = privacyPolicyView;
    }

    @Override
    public void onClick(View widget) {
        if (owner.listener != null) {
            owner.listener.onCancel(widget);
        }
    }
}
