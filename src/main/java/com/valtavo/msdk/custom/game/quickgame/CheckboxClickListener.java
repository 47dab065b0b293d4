/*
 * Toggles the agreement checkbox icon of a RuleAgreementView. The new selected state is read after
 * the toggle and reported to the view's listener, if one is set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class CheckboxClickListener implements View.OnClickListener {

    final RuleAgreementView owner;

    CheckboxClickListener(RuleAgreementView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.checkIcon.setSelected(!v.isSelected());
        if (owner.listener != null) {
            owner.listener.onToggle(owner.checkIcon.isSelected());
        }
    }
}
