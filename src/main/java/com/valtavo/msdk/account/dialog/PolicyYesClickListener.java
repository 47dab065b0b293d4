/*
 * Handles the confirm TextView in PolicyPanel's two-button row, calling the callback's onConfirm
 * with the clicked view if one is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class PolicyYesClickListener implements View.OnClickListener {

    final PolicyPanel policyPanel;

    PolicyYesClickListener(PolicyPanel policyPanel) {
        this.policyPanel = policyPanel;
    }

    @Override
    public void onClick(View view) {
        if(this.policyPanel.callback != null) {
            this.policyPanel.callback.onConfirm(view);
        }
    }
}
