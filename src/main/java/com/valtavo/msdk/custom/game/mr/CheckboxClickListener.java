/*
 * Sets the agreement checkbox to the opposite of the clicked view's own selected state, then
 * reports the new state to the agreement listener if one is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

class CheckboxClickListener implements View.OnClickListener {
    final AgreementView checkBox;

    CheckboxClickListener(AgreementView agreementView) {
        this.checkBox = agreementView;
    }

    @Override
    public void onClick(View view) {
        this.checkBox.checkBox.setSelected(!view.isSelected());
        if (this.checkBox.agreementListener != null) {
            this.checkBox.agreementListener.onToggle(this.checkBox.checkBox.isSelected());
        }
    }
}
