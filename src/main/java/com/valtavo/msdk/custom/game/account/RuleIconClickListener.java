/*
 * Agreement checkbox of an AgreementView: a tap sets the checkbox to the opposite of the tapped
 * view's state and reports it to the listener.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class RuleIconClickListener implements View.OnClickListener {

    RuleIconClickListener(AgreementView view) {
        this.owner = view;
    }

     final AgreementView owner;

    @Override
    public void onClick(View v) {
        owner.checkBox.setSelected(!v.isSelected());
        if (owner.listener != null) {
            owner.listener.onToggle(owner.checkBox.isSelected());
        }
    }
}
