/*
 * Confirm handler for BindPhoneLayout: each tap hands the tapped view and the current phone and
 * code texts to the layout's InputListener via onInput, or does nothing if no listener is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class BindConfirmClickListener implements View.OnClickListener {
    final BindPhoneLayout owner;

    BindConfirmClickListener(BindPhoneLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onInput(view, owner.phoneInput.getEditView().getText().toString(), owner.codeInput.getEditView().getText().toString());
        }

    }
}
