/*
 * Flips the agreement checkbox when its label text is clicked, then reports the new state through
 * the StateListener's onToggle if one is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class RuleCheckListener implements View.OnClickListener {
    final AgreementView agreementView;

    RuleCheckListener(AgreementView agreementView) {
        this.agreementView = agreementView;
    }

    @Override
    public void onClick(View v) {
        agreementView.checkBox.setSelected(!agreementView.checkBox.isSelected());
        if (agreementView.listener != null) {
            agreementView.listener.onToggle(agreementView.checkBox.isSelected());
        }
    }
}
