/*
 * Forwards a click on the bind panel's confirm button to its InputListener, passing the clicked
 * view and the current phone and code inputs, and does nothing while no callback is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class BindConfirmClickListener implements View.OnClickListener {
    final BindPhonePanel bindPhonePanel;

    BindConfirmClickListener(BindPhonePanel bindPhonePanel) {
        this.bindPhonePanel = bindPhonePanel;
    }

    @Override
    public void onClick(View view) {
        if(this.bindPhonePanel.callback != null) {
            this.bindPhonePanel.callback.onInput(view, this.bindPhonePanel.phoneEdit.getEditText(), this.bindPhonePanel.authCodeEdit.getEditText());
        }
    }
}
