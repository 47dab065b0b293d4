/*
 * Runnable that dismisses the DialogManager's shared hintDialog if one exists. The field stays
 * set, so DialogShowTask can show that same dialog again.
 */
package com.valtavo.msdk.account;

class DialogDismissTask implements Runnable {
    final DialogManager host;

    DialogDismissTask(DialogManager host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (this.host.hintDialog != null) {
            this.host.hintDialog.dismiss();
        }
    }
}
