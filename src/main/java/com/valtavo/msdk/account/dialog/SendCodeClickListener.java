/*
 * Passes the phone text currently typed in the bind panel to InputListener.onMessage on each
 * send-code click, when a callback exists.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {

    final BindPhonePanel bindPhonePanel;

    SendCodeClickListener(BindPhonePanel bindPhonePanel) {
        this.bindPhonePanel = bindPhonePanel;
    }

    @Override
    public void onClick(View view) {
        if(this.bindPhonePanel.callback != null) {
            this.bindPhonePanel.callback.onMessage(this.bindPhonePanel.phoneEdit.getEditText());
        }
    }
}
