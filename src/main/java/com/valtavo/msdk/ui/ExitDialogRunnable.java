/*
 * Posted on the UI thread at countdown timeout; builds the exit MiniGameDialog on
 * AppUtils.currentActivity, which must therefore be set, and wires ExitDialogCallback back to this
 * runnable.
 */
package com.valtavo.msdk.ui;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.dialog.MiniGameDialog;

class ExitDialogRunnable implements Runnable {

    final NavigateCountdownListener owner;

    ExitDialogRunnable(NavigateCountdownListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MiniGameDialog exitDialog = new MiniGameDialog(AppUtils.currentActivity, new ExitDialogCallback(this));
        exitDialog.show();
    }
}
