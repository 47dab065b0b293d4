/*
 * Handles the policy dialog's disagree button. It passes the clicked view to the ChoiceListener's
 * onCancel, and does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class PolicyCancelClickListener implements ClickListener {

    final PolicyDialogView owner;

    PolicyCancelClickListener(PolicyDialogView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        if (owner.policyListener != null){
            owner.policyListener.onCancel(view);
        }
    }
}
