/*
 * Runnable that shows the DialogManager's shared loading dialog. The dialog is built with this
 * task's context only on first use and reused on later runs. The cancelable flag is applied again
 * on every run. A positive timeout schedules a DelayedDismissTask through AppUtils.runOnceAfter. A
 * zero or negative timeout leaves the dialog up until something else dismisses it.
 */
package com.valtavo.msdk.account;

import android.content.Context;

import com.valtavo.msdk.dialog.LoadingDialog;

class DialogShowTask implements Runnable {
    final DialogManager host;
    final Context context;
    final boolean cancelable;
    final long timeout;

    DialogShowTask(DialogManager host, Context ctx, boolean cancelable, long timeout) {
        this.host = host;
        this.context = ctx;
        this.cancelable = cancelable;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        if (this.host.hintDialog == null) {
            this.host.hintDialog = new LoadingDialog(this.context);
        }
        this.host.hintDialog.setCancelable(this.cancelable);
        this.host.hintDialog.show();
        if (this.timeout > 0) {
            AppUtils.runOnceAfter(new DelayedDismissTask(this), this.timeout);
        }
    }
}
