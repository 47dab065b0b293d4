/*
 * Forwards a click on the policy panel's cancel button to DialogChoiceListener.onCancel, doing
 * nothing while no callback is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final PolicyPanel policyPanel;

    CancelClickListener(PolicyPanel policyPanel) {
        this.policyPanel = policyPanel;
    }

    @Override
    public void onClick(View view) {
        if(this.policyPanel.callback != null) {
            this.policyPanel.callback.onCancel(view);
        }
    }
}
