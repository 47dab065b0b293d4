/*
 * Reports a click on the bind panel's skip text by calling InputListener.onStart, with no
 * arguments, when a callback is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class BindJumpClickListener implements View.OnClickListener {

    final BindPhonePanel bindPhonePanel;

    BindJumpClickListener(BindPhonePanel bindPhonePanel) {
        this.bindPhonePanel = bindPhonePanel;
    }

    @Override
    public void onClick(View view) {
        if(this.bindPhonePanel.callback != null) {
            this.bindPhonePanel.callback.onStart();
        }
    }
}
