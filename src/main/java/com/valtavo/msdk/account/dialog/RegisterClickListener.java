package com.valtavo.msdk.account.dialog;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
    final AccountLoginLayout owner;

    RegisterClickListener(AccountLoginLayout view) {
        owner = view;
    }

    /**
     * Forwards the click to the listener's onRetry. Ignored when no listener was set.
     */
    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onRetry();
        }
    }
}
