/*
 * Timer task that, when it fires, asks the DialogManager behind the given DialogShowTask to
 * dismiss its progress dialog.
 */
package com.valtavo.msdk.account;

import java.util.TimerTask;

class DelayedDismissTask extends TimerTask {
    final DialogShowTask dialogTask;

    DelayedDismissTask(DialogShowTask task) {
        this.dialogTask = task;
    }

    @Override
    public void run() {
        this.dialogTask.host.dismissProgressDialog();
    }
}
