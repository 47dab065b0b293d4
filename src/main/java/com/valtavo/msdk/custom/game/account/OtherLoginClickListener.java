/*
 * Forwards a click on the quick login screen's secondary button to its ClickActionsListener as
 * onFirstClick, ignoring it while no listener is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class OtherLoginClickListener implements View.OnClickListener {
    final QuickLoginView quickLoginView;

    OtherLoginClickListener(QuickLoginView quickLoginView) {
        this.quickLoginView = quickLoginView;
    }

    @Override
    public void onClick(View v) {
        if (quickLoginView.listener != null) {
            quickLoginView.listener.onFirstClick(v);
        }
    }
}
