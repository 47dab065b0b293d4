/*
 * Forwards a click on the quick login screen's main button to its ClickActionsListener as
 * onFourthClick, ignoring it while no listener is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class RegisterOneKeyClickListener implements View.OnClickListener {
    final QuickLoginView quickLoginView;

    RegisterOneKeyClickListener(QuickLoginView quickLoginView) {
        this.quickLoginView = quickLoginView;
    }

    @Override
    public void onClick(View v) {
        if (quickLoginView.listener != null) {
            quickLoginView.listener.onFourthClick(v);
        }
    }
}
