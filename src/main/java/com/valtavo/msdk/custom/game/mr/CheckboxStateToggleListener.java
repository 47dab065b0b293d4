/*
 * Flips the agreement checkbox based on the checkbox's own state, so it behaves the same whichever
 * view was clicked, then reports the new state to the agreement listener if one is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

class CheckboxStateToggleListener implements View.OnClickListener {
    final AgreementView checkBox;

    CheckboxStateToggleListener(AgreementView agreementView) {
        this.checkBox = agreementView;
    }

    @Override
    public void onClick(View view) {
        this.checkBox.checkBox.setSelected(!this.checkBox.checkBox.isSelected());
        if (this.checkBox.agreementListener != null) {
            this.checkBox.agreementListener.onToggle(this.checkBox.checkBox.isSelected());
        }
    }
}
