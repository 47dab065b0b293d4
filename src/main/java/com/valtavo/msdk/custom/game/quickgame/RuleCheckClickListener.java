/*
 * Toggles the agreement check icon's selected state, then reports the new state to the listener's
 * onToggle if one is set. checkIcon must already exist, so the row must be built first.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class RuleCheckClickListener implements View.OnClickListener {
    final RuleAgreementView owner;

    RuleCheckClickListener(RuleAgreementView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.checkIcon.setSelected(!owner.checkIcon.isSelected());
        if (owner.listener != null) {
            owner.listener.onToggle(owner.checkIcon.isSelected());
        }
    }
}
