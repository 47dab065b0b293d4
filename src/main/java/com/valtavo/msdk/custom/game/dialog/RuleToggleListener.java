/*
 * Click handler that flips the phone login view's rule icon between selected and unselected,
 * reading its current state from the icon itself.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class RuleToggleListener implements View.OnClickListener {
    final PhoneLoginView phoneLoginView;

    RuleToggleListener(PhoneLoginView pv) {
        this.phoneLoginView = pv;
    }

    @Override
    public void onClick(View v) {
        this.phoneLoginView.ruleIcon.setSelected(!this.phoneLoginView.ruleIcon.isSelected());
    }
}
