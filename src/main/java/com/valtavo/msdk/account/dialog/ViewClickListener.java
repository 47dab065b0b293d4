/*
 * Forwards a click to the owner's listener as onUserView with the clicked view, and does nothing
 * when no listener is set.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class ViewClickListener implements View.OnClickListener {
    final QuickLoginLayout owner;

    ViewClickListener(QuickLoginLayout view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onUserView(v);
        }
    }
}
