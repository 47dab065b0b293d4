/*
 * Passes a dismiss on to the LoginView's listener as onCancel. The call is skipped when that
 * listener is null.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.DismissListener;

class GuardCancelListener implements DismissListener {
    final LoginView guard;

    GuardCancelListener(LoginView guard) {
        this.guard = guard;
    }

    @Override
    public void onCancel() {
        if (guard.listener != null) guard.listener.onCancel();
    }
}
