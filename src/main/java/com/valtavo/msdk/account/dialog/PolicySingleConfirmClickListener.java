/*
 * Handles the lone confirm button that PolicyPanel builds when no policy text is set, calling
 * onConfirm on its callback when one exists.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class PolicySingleConfirmClickListener implements View.OnClickListener {


    final PolicyPanel policyPanel;

    PolicySingleConfirmClickListener(PolicyPanel policyPanel) {
        this.policyPanel = policyPanel;
    }

    @Override
    public void onClick(View view) {
        if(this.policyPanel.callback != null) {
            this.policyPanel.callback.onConfirm(view);
        }
    }
}
